package app.listeners3;

import android.view.View;

import com.solbetor.hcssmobile.ixnotia.CostCodeDialog;

public final class CostCodeFocusListener implements View.OnFocusChangeListener {
    public final CostCodeDialog m_dialog;

    public CostCodeFocusListener(CostCodeDialog dialog) {
        this.m_dialog = dialog;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        CostCodeDialog dialog = this.m_dialog;
        // Nothing is changed until the cost codes are loaded.
        if (dialog.costCodesLoaded) {
            // Gaining focus clears the text and opens the dropdown. Losing focus puts back the
            // display text of this entry's selection.
            if (z) {
                dialog.binding.autoCompleteInput.setText("");
                dialog.binding.autoCompleteInput.showDropDown();
                return;
            }
            dialog.binding.autoCompleteInput.setText(CostCodeDialog.CostCodeSearchAdapter.getDisplayText(dialog.searchAdapter, dialog.entryId));
        }
    }
}
