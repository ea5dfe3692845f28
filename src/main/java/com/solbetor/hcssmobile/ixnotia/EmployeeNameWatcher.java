/*
 * Checks the pay class typed into the edit-employee dialog against the suggestion adapter's full
 * item list. When nothing matches, it sets an error on the pay class input. Only afterTextChanged
 * does any work.
 */
package com.solbetor.hcssmobile.ixnotia;

import android.text.Editable;
import android.text.TextWatcher;
import com.solbetor.hcssmobile.R;

public final class EmployeeNameWatcher implements TextWatcher {
    /**
     * The owner of this instance
     */
    public final EditEmployeeDialog.PayClassHeaderHolder dialog;

    public EmployeeNameWatcher(EditEmployeeDialog.PayClassHeaderHolder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No operation
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No operation
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Until the dialog has resolved its record, no check runs, so text entered before then
        // raises no error.
        if (!this.dialog.hasResolvedRecord) {
            return;
        }
        // Validate the data to ensure that it matches one of the options
        final String compare = s.toString();
        boolean contains = false;
        EditEmployeeDialog.PayClassSuggestionAdapter adapter = this.dialog.suggestionAdapter;
        if (adapter.allItems != null) {
            for (int i = 0; i < adapter.allItems.size(); i++) {
                // The match is a case-insensitive substring test on each item's toString, so "lab"
                // matches an item shown as "Laborer". Empty text matches any item, while a null or
                // empty list leaves contains false and raises the error.
                if (adapter.allItems.get(i).toString().toLowerCase().contains(compare.toLowerCase())) {
                    contains = true;
                    break;
                }
            }
        }
        if (!contains) {
            this.dialog.payClassInput.setError(this.dialog.context.getString(R.string.pay_class_not_found));
        }
    }
}
