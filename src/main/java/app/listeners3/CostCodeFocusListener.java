/*
 * Adjusts the cost code dialog's auto-complete input when it gains or loses focus, but only while
 * skipSearchUpdates is set. CostCodeUpdateRunnable sets that flag once the search adapter has been
 * filled.
 */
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
        if (dialog.skipSearchUpdates) {
            // Gaining focus empties the input and opens its dropdown; losing focus puts back the
            // name that findNameById returns for the dialog's job id.
            if (z) {
                dialog.getBinding().autoCompleteInput.setText("");
                dialog.getBinding().autoCompleteInput.showDropDown();
                return;
            }
            dialog.getBinding().autoCompleteInput.setText(CostCodeDialog.CostCodeSearchAdapter.findNameById(dialog.searchAdapter, dialog.getJobId()));
        }
    }
}
