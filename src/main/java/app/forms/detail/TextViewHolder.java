/*
 * Row holder that shows the text of a FormFieldItem.TextItem in its single text view.
 */
package app.forms.detail;

import android.widget.TextView;

import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem;

import app.ui.binding.SingleTextBinding;

public final class TextViewHolder extends DetailViewHolder {

    public final SingleTextBinding binding;

    public TextViewHolder(SingleTextBinding textBinding) {
        super(textBinding);
        this.binding = textBinding;
    }

    @Override
    public final void bind(FormFieldItem formFieldItem, boolean flag) {
        // Any other item type is ignored, so a recycled holder keeps the text from the last item
        // bound to it.
        if (formFieldItem instanceof FormFieldItem.TextItem) {
            TextView textView = (TextView) this.binding.textView;
            String str = ((FormFieldItem.TextItem) formFieldItem).text;
            textView.setText(str);
        }
    }
}
