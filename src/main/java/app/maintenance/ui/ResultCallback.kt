/*
 * Applies a loaded result to an activity chosen by kind. Kind 0 treats the result as the detail
 * activity's photo list; any other kind treats it as an observation for the observation screen.
 */
package app.maintenance.ui

import app.model3.MaintenanceRequestPhoto
import app.model3.Observation
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity
import com.solbetor.hcssmobile.observation.ObservationActivity
import com.solbetor.hcssmobile.utility.BaseActivity

class ResultCallback(private val activity: BaseActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val photos = obj as List<MaintenanceRequestPhoto>?
                val assigneeAdapter = (activity as MaintenanceDetailActivity).mAssigneeAdapter
                if (assigneeAdapter != null) {
                    assigneeAdapter.items = photos
                    assigneeAdapter.notifyDataSetChanged()
                }
                // A null photo list throws here, after the adapter has already been given it.
                // Three photos show "(3/5)".
                activity.mPhotoCount = photos!!.size
                val binding = activity.mBinding
                val text = "(" + activity.mPhotoCount + "/5)"
                binding.emptyText.text = text
            }
            else -> {
                val observation = obj as Observation?
                val ob_activity = activity as ObservationActivity
                // A null observation is stored as the draft as it is.
                ob_activity.draft = observation
                ob_activity.loadSettingsAndLists()
                ob_activity.bindObservation()
            }
        }
    }
}
