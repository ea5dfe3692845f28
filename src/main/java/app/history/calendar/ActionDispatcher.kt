/*
 * Routes Rx values and activity results to one target; kind picks both the cast of target and the
 * action, and a kind paired with the wrong target type fails the cast at call time.
 */
package app.history.calendar

import app.chat5.ChatCallbackDispatcher
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment

/**
 * kind selects the cast. In accept, 0 forwards to HistoryWeekCollector and 3 to
 * ChatCallbackDispatcher.
 */
class ActionDispatcher(private val target: Any, private val kind: Int) :
    io.reactivex.rxjava3.functions.Consumer<Any>, androidx.activity.result.ActivityResultCallback<Any?> {

    override fun accept(t: Any) {
        // Any other kind is ignored here.
        when (this.kind) {
            0 -> (this.target as HistoryWeekCollector).invoke(t)
            3 -> (this.target as ChatCallbackDispatcher).invoke(t)
        }
    }

    override fun onActivityResult(result: Any?) {
        val granted = result as Boolean
        // Only a true result acts: kind 2 launches the fragment's camera on a new image URI, and
        // any other kind calls takePicture on the dashboard.
        when (this.kind) {
            2 -> if (granted) {
                val fragment = this.target as EditFollowUpDialogFragment
                fragment.issueCameraLauncher.launch(fragment.createImageUri())
            }
            else -> if (granted) (this.target as DashboardActivity).takePicture()
        }
    }
}
