/*
 * Declares a callback that is attached to an add-new-inspection activity.
 */
package inspection.add;

import com.solbetor.hcssmobile.inspections.add.AddNewInspectionActivity;

public interface AddNewInspectionListener {
    void attachTo(AddNewInspectionActivity addNewInspectionActivity);
}
