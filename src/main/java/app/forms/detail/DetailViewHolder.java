/*
 * Abstract RecyclerView holder for form detail rows: the binding's root becomes the item view, and
 * each subclass fills it in bind.
 */
package app.forms.detail;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem;

public abstract class DetailViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(FormFieldItem formFieldItem, boolean flag);

    public DetailViewHolder(androidx.viewbinding.ViewBinding binding) {
        super(binding.getRoot());
    }
}
