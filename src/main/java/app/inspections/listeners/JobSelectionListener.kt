/*
 * Saves the chosen job id for the activity's account before handing the activity the equipment
 * held since construction.
 */
package app.inspections.listeners

import app.model3.Equipment
import com.solbetor.hcssmobile.dialogs.JobSelectionDialog
import com.solbetor.hcssmobile.inspections.selection.InspectionsActivity

class JobSelectionListener(
    val activity: InspectionsActivity,
    val job: Equipment
) : JobSelectionDialog.OnJobSelectedListener {
    /**
     * The job is stored first, so it is already set when onEquipmentSelected runs.
     */
    override fun onJobSelected(jobId: Long) {
        activity.preferencesManager.configStore.setJob(activity.account, jobId)
        activity.onEquipmentSelected(job)
    }
}
