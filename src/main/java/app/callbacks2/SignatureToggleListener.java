/*
 * Turning the toggle on removes FormStatus.REQUIRES_SIGNATURE from the form filter view model's
 * status filters, and turning it off adds it back.
 */
package app.callbacks2;

import android.widget.CompoundButton;

import com.solbetor.hcssmobile.forms.selection.FormFilterFragment;
import com.solbetor.hcssmobile.forms.selection.FormFilterViewModel;
import com.solbetor.hcssmobile.forms.selection.FormStatus;

import java.time.format.DateTimeFormatter;

public final class SignatureToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final FormFilterFragment fragment;

    public SignatureToggleListener(FormFilterFragment formFilterFragment) {
        this.fragment = formFilterFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        DateTimeFormatter dateTimeFormatter = FormFilterFragment.dateFormatter;

        FormFilterViewModel viewModel;
        // z is the state after the change, so each flip maps to exactly one add or remove call on
        // the view model.
        if (z) {
            viewModel = fragment.getViewModel();
            viewModel.removeStatusFilter(FormStatus.REQUIRES_SIGNATURE);
        } else {
            viewModel = fragment.getViewModel();
            viewModel.addStatusFilter(FormStatus.REQUIRES_SIGNATURE);
        }
    }
}
