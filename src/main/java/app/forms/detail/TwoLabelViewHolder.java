/*
 * Row holder that fills its title and subtitle views from a FormFieldItem.LabelItem.
 */
package app.forms.detail;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.binding.ItemRowBinding;
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem;

public final class TwoLabelViewHolder extends DetailViewHolder {

    public final ItemRowBinding binding;

    public TwoLabelViewHolder(ItemRowBinding itemRowBinding) {
        super(itemRowBinding);
        this.binding = itemRowBinding;
    }

    @Override
    public final void bind(FormFieldItem item, boolean flag) {
        // The cast assumes only LabelItem is bound here; any other subtype throws
        // ClassCastException before either text is set.
        FormFieldItem.LabelItem labelItem = (FormFieldItem.LabelItem) item;
        ((AppCompatTextView) this.binding.subtitleText).setText(labelItem.subtitle);
        ((AppCompatTextView) this.binding.titleText).setText(labelItem.title);
    }
}
