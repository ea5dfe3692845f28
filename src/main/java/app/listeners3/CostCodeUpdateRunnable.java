/*
 * Runs on the main thread after CostCodeLoadRunnable. For kind 0 it makes the dialog's libraryJobs
 * both the full and the filtered item list of the search adapter, and it marks the ids in the
 * passed list as selectable. It then sets skipSearchUpdates, which lets CostCodeFocusListener act,
 * and refreshes the input's text.
 */
package app.listeners3;

import app.ui.binding.SearchPickerBinding;

import com.solbetor.hcssmobile.ixnotia.CostCodeDialog;
import com.solbetor.hcssmobile.views.InstantAutoCompleteTextView;

import java.util.HashSet;
import java.util.List;

/**
 * m_kind 0 takes a List as m_value.
 */
public final class CostCodeUpdateRunnable implements Runnable {
    public final int m_kind;
    public final Object m_target;
    public final Object m_value;

    public CostCodeUpdateRunnable(int i, Object obj, Object obj2) {
        this.m_kind = i;
        this.m_target = obj;
        this.m_value = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch(this.m_kind) {
            case 0: {
                CostCodeDialog dialog = (CostCodeDialog)this.m_target;
                // Copying into a HashSet drops duplicate ids and makes each membership check
                // constant-time.
                HashSet set = new HashSet<>((List)this.m_value);
                CostCodeDialog.CostCodeSearchAdapter adapter = dialog.searchAdapter;
                adapter.filteredItems = adapter.items = dialog.libraryJobs;
                adapter.selectableIds = set;
                adapter.notifyDataSetChanged();
                dialog.skipSearchUpdates = true;
                SearchPickerBinding binding = dialog.getBinding();
                if (binding != null) {
                    InstantAutoCompleteTextView input = binding.autoCompleteInput;
                    // A focused input is cleared and an unfocused one shows the job's name from
                    // findNameById. With a null binding only this text step is skipped, and the
                    // adapter changes above remain.
                    input.setText(input.hasFocus() ? "" : CostCodeDialog.CostCodeSearchAdapter.findNameById(dialog.searchAdapter, dialog.getJobId()));
                }
                return;
            }
        }
    }
}
