/*
 * After each edit, parses the number field into the settings' start number, then refreshes the
 * preview and validity. Text that is not an int marks the form invalid and shows the number error
 * instead.
 */
package app.chat.members;

import android.text.Editable;

public final class NumberTextWatcher extends PageLabelFormHolder.SimpleTextWatcher {
    public final PageLabelController controller;

    public NumberTextWatcher(PageLabelController controller) {
        this.controller = controller;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String obj = editable.toString();
        PageLabelController pageLabelController = this.controller;
        try {
            int intValue = Integer.valueOf(obj);
            pageLabelController.viewModel.settings.startNumber = intValue;
            pageLabelController.updatePreview();
            pageLabelController.updateValidity();
        } catch (NumberFormatException e) {
            pageLabelController.form.setInputValid(false);
            pageLabelController.numberError.applyNameError(false);
        }
    }
}
