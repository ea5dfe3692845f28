/*
 * Row holder that shows or hides a labelled form field according to its visible flag.
 */
package app.forms.detail;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextRowBinding;
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem;

public final class SwitchViewHolder extends DetailViewHolder {

    public final TextRowBinding binding;

    public SwitchViewHolder(TextRowBinding textRowBinding) {
        super(textRowBinding);
        this.binding = textRowBinding;
    }

    @Override
    public final void bind(FormFieldItem item, boolean flag) {
        FormFieldItem.FormFieldValue switchItem = (FormFieldItem.FormFieldValue) item;
        // Visible rows get match-parent width, wrap-content height and the label text. Hidden rows
        // get 0 by 0 layout params so they take no space, and their label keeps its old text.
        if (switchItem.visible) {
            this.binding.root.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            this.binding.label.setText(switchItem.getLabel());
            return;
        }
        this.binding.root.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
    }
}
