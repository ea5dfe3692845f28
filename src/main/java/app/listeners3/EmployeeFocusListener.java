/*
 * Focus handler for the pay class autocomplete field in the employee edit dialog, active only once
 * hasResolvedRecord is set.
 */
package app.listeners3;

import android.view.View;

import app.ui.binding.AutoCompleteFormBinding;
import com.solbetor.hcssmobile.ixnotia.EditEmployeeDialog;

public final class EmployeeFocusListener implements View.OnFocusChangeListener {
    public final EditEmployeeDialog.PayClassHeaderHolder dialog;

    public EmployeeFocusListener(EditEmployeeDialog.PayClassHeaderHolder payClassHeaderHolderObj) {
        this.dialog = payClassHeaderHolderObj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        EditEmployeeDialog.PayClassHeaderHolder payClassHeaderHolderObj = this.dialog;
        if (payClassHeaderHolderObj.hasResolvedRecord) {
            AutoCompleteFormBinding autoCompleteFormBinding = payClassHeaderHolderObj.b;
            // On gaining focus the field is emptied before showDropDown, so the previous name does
            // not stay in the input.
            if (z) {
                autoCompleteFormBinding.suggestionInput.setText("");
                autoCompleteFormBinding.suggestionInput.showDropDown();
                return;
            }
            // On losing focus the field shows the display name for the selected pay class id,
            // looked up through the suggestion adapter; with no id the typed text stays as it is.
            if (payClassHeaderHolderObj.selectedRecord.getPayClassIdOrFallback() != null) {
                autoCompleteFormBinding.suggestionInput.setText(EditEmployeeDialog.PayClassSuggestionAdapter.findDisplayName(payClassHeaderHolderObj.suggestionAdapter, payClassHeaderHolderObj.selectedRecord.getPayClassIdOrFallback().longValue()));
            }
            autoCompleteFormBinding.suggestionInput.dismissDropDown();
        }
    }
}
