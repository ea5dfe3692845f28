package app.history.calendar

import app.chat5.ChatCallbackDispatcher
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment
import sdk.pendo.io.actions.GuidesManager
import sdk.pendo.io.models.GuideModel
import sdk.pendo.io.models.GuideStatus

/**
 * kind selects the cast. In accept, 0 forwards to HistoryWeekCollector, 3 to
 * ChatCallbackDispatcher, and any other kind to GuidesManager with a GuideModel target.
 */
class ActionDispatcher(private val target: Any, private val kind: Int) :
    io.reactivex.rxjava3.functions.Consumer<Any?>, androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Void?>, androidx.activity.result.ActivityResultCallback<Any?> {

    // Handle that unregisters a snapshot apply observer
    constructor(observer: Function2<*, *, *>) : this(observer, 4)

    override fun accept(t: Any?) {
        when (this.kind) {
            0 -> (this.target as HistoryWeekCollector).invoke(t)
            3 -> (this.target as ChatCallbackDispatcher).invoke(t)
            else -> GuidesManager.b(this.target as GuideModel, t as GuideStatus)
        }
    }

    override fun onActivityResult(result: Any?) {
        val granted = result as Boolean
        when (this.kind) {
            // Nothing happens unless granted. Kind 2 launches with a new createImageUri value, and
            // every other kind casts target to DashboardActivity.
            2 -> if (granted) {
                val fragment = this.target as EditFollowUpDialogFragment
                fragment.captureVideoLauncher.a(fragment.createImageUri())
            }
            else -> if (granted) (this.target as DashboardActivity).takePicture()
        }
    }

    override fun attachCompleter(completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void?>): Any? {
        (this.target as R.C_2).z0 = completer
        return "SurfaceOutputImpl close future complete"
    }

    fun removeFromListeners() {
        // The target is removed while holding d1.k_2.c, so this cannot interleave with other code
        // synchronized on that object.
        synchronized<Unit>(d1.k_2.c) { d1.k_2.h -= this.target }
    }
}
