/*
 * Click listener that calls openFollowUp on the given edit-inspection fragment with the id
 * captured at construction, ignoring which view was clicked.
 */
package app.inspections.ui;

import android.view.View;

import com.solbetor.hcssmobile.inspections.detail.EditInspectionFragment;

public final class InspectionDateClickListener implements View.OnClickListener
{
    public final EditInspectionFragment fragment;
    public final long id;

    public InspectionDateClickListener(EditInspectionFragment fragment, long id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.openFollowUp(this.id);
    }
}
