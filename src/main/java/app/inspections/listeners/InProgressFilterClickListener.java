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
        // Kotlin copy$default: the mask 261119 marks which parameters keep the values of
        // filterState. The two false values replace the others.
        Inspection inspection = Inspection.copy$default(this.filterState, false, false, 261119);
        InspectionsViewModel viewModel = (InspectionsViewModel)this.fragment.viewModel.getValue();
        // Only the copy goes to the view model. filterState itself stays unchanged.
        viewModel.refreshInspection(inspection);
    }
}
