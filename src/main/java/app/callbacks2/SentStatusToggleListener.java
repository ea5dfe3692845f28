/*
 * When the toggle turns on, FormStatus.UNSENT is removed from the form filter view model's status
 * filters; turning it off adds UNSENT back.
 */
package app.callbacks2;

import android.widget.CompoundButton;

import com.solbetor.hcssmobile.forms.selection.FormFilterFragment;
import com.solbetor.hcssmobile.forms.selection.FormFilterViewModel;
import com.solbetor.hcssmobile.forms.selection.FormStatus;

import java.time.format.DateTimeFormatter;

public final class SentStatusToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final FormFilterFragment fragment;

    public SentStatusToggleListener(FormFilterFragment formFilterFragment) {
        this.fragment = formFilterFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        DateTimeFormatter dateTimeFormatter = FormFilterFragment.dateFormatter;

        FormFilterViewModel viewModel;
        // z is the new checked state; UpdateFilterCountAction counts a non-empty status filter set
        // as one active filter.
        if (z) {
            viewModel =fragment.getViewModel();
            viewModel.removeStatusFilter(FormStatus.UNSENT);
        } else {
            viewModel = fragment.getViewModel();
            viewModel.addStatusFilter(FormStatus.UNSENT);
        }
    }
}
