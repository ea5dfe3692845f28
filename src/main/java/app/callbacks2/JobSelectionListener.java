/*
 * Handles a job chosen in JobSelectionDialog by storing its id as the form-selection view model's
 * business unit, both in the live value and, for the current account, in the preferences config
 * store. It then opens AddFormsActivity from the fragment unless the chosen id is -1.
 */
package app.callbacks2;

import android.content.Intent;

import com.solbetor.hcssmobile.dialogs.JobSelectionDialog;
import com.solbetor.hcssmobile.forms.add.AddFormsActivity;
import com.solbetor.hcssmobile.forms.selection.FormSelectionFragment;
import com.solbetor.hcssmobile.forms.selection.FormFilterViewModel;

/**
 * The form selection screen's job chooser listener; sender is the FormSelectionFragment.
 */
public final class JobSelectionListener implements JobSelectionDialog.OnJobSelectedListener {

    public final Object sender;

    public JobSelectionListener(Object obj) {
        this.sender = obj;
    }

    @Override
    public void onJobSelected(long j) {
        // A sender that is not a FormSelectionFragment fails here with ClassCastException.
        FormSelectionFragment formSelectionFragment = (FormSelectionFragment) this.sender;
        FormFilterViewModel viewModel = formSelectionFragment.getViewModel();
        viewModel.getSelectedBusinessUnitId().setValue(Long.valueOf(j));
        viewModel.getPreferencesManager().getConfigStore().setBusinessUnit(viewModel.getAccount(), j);
        androidx.lifecycle.MutableLiveData<Long> selectedBusinessUnitId = formSelectionFragment.getViewModel().getSelectedBusinessUnitId();
        if (selectedBusinessUnitId.getValue() != null) {
            Long l = selectedBusinessUnitId.getValue();
            // The value was just set to j, so j = -1 is stored and persisted but opens nothing.
            if (l == null || l.longValue() != -1) {
                formSelectionFragment.startActivity(new Intent(formSelectionFragment.getContext(), AddFormsActivity.class));
            }
        }
    }
}
