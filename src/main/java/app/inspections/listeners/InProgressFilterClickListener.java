/*
 * On click, builds a copy of the captured Inspection through copy(...) and hands it to the
 * fragment's view model through refreshInspection. Every value in the copy is passed through
 * unchanged except one flag, which is forced to false.
 */
package app.inspections.listeners;

import android.view.View;

import app.model3.Inspection;

import com.solbetor.hcssmobile.inspections.selection.InProgressInspectionsFragment;
import com.solbetor.hcssmobile.inspections.selection.InspectionsViewModel;

public final class InProgressFilterClickListener implements View.OnClickListener {
    public final InProgressInspectionsFragment fragment;
    public final Inspection filterState;

    public InProgressFilterClickListener(InProgressInspectionsFragment fragment, Inspection filterState) {
        this.fragment = fragment;
        this.filterState = filterState;
    }

    @Override
    public void onClick(View view) {
        Inspection f = this.filterState;
        // The literal false fills the argument between getOperatorId() and getReadyToSend(). The
        // arguments must follow copy's parameter order exactly, or values land in the wrong
        // fields.
        Inspection inspection = f.copy(f.getId(), f.getJobId(), f.getDate(), f.getFormId(), f.getNote(), f.getSentDate(), f.getCreationTime(), f.getGuid(), f.getEquipmentId(), f.getOperatorId(), false, f.getReadyToSend(), f.getPdfFileName(), f.isScheduled(), f.isScheduledForJob(), f.getScheduleGuid(), f.getScheduleScope(), f.getHasStarted());
        InspectionsViewModel viewModel = this.fragment.getViewModel();
        viewModel.refreshInspection(inspection);
    }
}
