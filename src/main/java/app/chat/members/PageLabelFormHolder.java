/*
 * Gives the page label listeners one place to reach the form's radio buttons, text fields, style
 * spinner, preview and range labels, and its strings. applyNameError shows or clears the error on
 * the number field. SimpleTextWatcher lets a watcher implement only afterTextChanged.
 */
package app.chat.members;

import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

public final class PageLabelFormHolder extends FormHolderBase {
    public RadioButton radioAuto;
    public RadioButton radioRestart;
    public RadioButton radioCustom;
    public EditText prefixField;
    public EditText startField;
    public Spinner styleSpinner;
    public EditText titleField;
    public EditText numberField;
    public TextView previewLabel;
    public TextView rangeLabel;
    public String prefixText;
    public String startText;
    public String titleText;
    public String errorText;
    public String defaultText;

    /**
     * The argument means "valid": true clears the number field's error, and false shows errorText
     * on it.
     */
    public final void applyNameError(boolean z) {
        if (z) {
            this.numberField.setError(null);
        } else {
            this.numberField.setError(this.errorText);
        }
    }

    public PageLabelFormHolder() {
        super(0);
    }

    // Text watcher that only needs to react to afterTextChanged
    public abstract static class SimpleTextWatcher implements TextWatcher {
        /**
         * Both callbacks are final no-ops, so subclasses cannot react before or during an edit.
         */
        @Override // android.text.TextWatcher
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override // android.text.TextWatcher
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    }
}
