package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.solbetor.hcssmobile.dialogs.JobSelectionDialog;
import com.solbetor.hcssmobile.forms.add.AddFormsActivity;
import com.solbetor.hcssmobile.forms.selection.FormSelectionFragment;
import com.solbetor.hcssmobile.forms.selection.FormFilterViewModel;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One object for three interfaces, and sender's type depends on the entry point:
 * FormSelectionFragment, BottomSheetDragHandleView or AtomicReference.
 */
public final class JobSelectionListener implements JobSelectionDialog.OnJobSelectedListener, androidx.core.view.accessibility.i_2, j2.b_2.c_2 {

    public final Object sender;

    public JobSelectionListener(Object obj) {
        this.sender = obj;
    }

    @Override
    public void onJobSelected(long j) {
        FormSelectionFragment formSelectionFragment = (FormSelectionFragment) this.sender;
        FormFilterViewModel viewModel = formSelectionFragment.getViewModel();
        // Sets the live selection and also persists it for the account.
        viewModel.selectedBusinessUnitId.setValue(Long.valueOf(j));
        viewModel.preferencesManager.getPreferences().saveSelectedBusinessUnitId(viewModel.account, j);
        androidx.lifecycle.m selectedBusinessUnitId = formSelectionFragment.getViewModel().selectedBusinessUnitId;
        if (selectedBusinessUnitId.d() != null) {
            Long l = (Long) selectedBusinessUnitId.d();
            // -1 is the no-unit value, so AddFormsActivity opens only for a real id.
            if (l == null || l.longValue() != -1) {
                formSelectionFragment.startActivity(new Intent(formSelectionFragment.getContext(), AddFormsActivity.class));
            }
        }
    }

    @Override // androidx.core.view.accessibility.i_2
    public boolean b(View view) {
        int i = BottomSheetDragHandleView.y0;
        return ((BottomSheetDragHandleView) this.sender).c();
    }

    @Override
    public Object d(j2.b_2.a_2 buffer) {
        AtomicReference ref = (AtomicReference) sender;
        ref.set(buffer);
        // The buffer is handed back to the caller through the reference.
        return "Terminate InputBuffer";
    }
}
