/*
 * Once a job is picked, stores its id for the activity's account and then launches the
 * add-inspection flow with the held intent.
 */
package app.inspections.listeners

import android.content.Context
import android.content.Intent
import com.solbetor.hcssmobile.dialogs.JobSelectionDialog
import com.solbetor.hcssmobile.inspections.selection.InspectionsActivity

class InspectionsCallback(val activity: Any?, val value: Any?) :
    JobSelectionDialog.OnJobSelectedListener {

    override fun onJobSelected(l: Long) {
        // activity must be an InspectionsActivity and value an Intent, and a null activity fails
        // at the !! below.
        val activity = activity as InspectionsActivity?
        activity!!.preferencesManager.configStore.setJob(activity.account, l)
        activity.addInspectionLauncher.launch(value as Intent)
    }
}
