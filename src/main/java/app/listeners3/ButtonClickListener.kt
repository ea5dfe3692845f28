/*
 * Sends a view click to one of five hosts, chosen by mode. The click can remove a pay class, open
 * a cost code dialog for the current time card, pick a dashboard job, toggle a note phrase, or
 * start saving drawn paths on a photo. Each branch casts target, so a target of the wrong type for
 * its mode throws ClassCastException.
 */
package app.listeners3

import android.view.View
import app.imageedit.ImageEditTask
import app.timecard.TimeCard2
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import com.solbetor.hcssmobile.dialogs.JobSelectionDialog
import com.solbetor.hcssmobile.dialogs.NoteIndexDialog
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog
import com.solbetor.hcssmobile.ixnotia.PayClassDialog
import com.solbetor.hcssmobile.ixnotia.CyroLiaFragment
import events.JobEvent
import photo.detail.DrawEvent
import photo.detail.PhotoDetailViewHolder
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Modes 0 to 3 expect RateViewHolder, CyroLiaFragment, DashboardActivity and PhraseViewHolder.
 * Any other value expects a PhotoDetailViewHolder.
 */
class ButtonClickListener(
    val target: Any,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val host = target as PayClassDialog.RateViewHolder
                host.removePayClass()
            }
            1 -> {
                val fragment = target as CyroLiaFragment
                val card = fragment.timeCard
                // Without a time card nothing happens, because the dialog needs the card's id as
                // its docket id.
                if (card != null) {
                    val employeeId = fragment.employeeSettings.configStore.getCurrentJobFor(fragment.context)
                    val docketId = (extractValue(card) as TimeCard2).timeCardId()
                    val dialog = CostCodeDialog.newInstance(employeeId, docketId)
                    // The dialog is stored on the fragment before it is shown, so the fragment
                    // holds a reference to the open dialog.
                    fragment.costCodeDialog = dialog

                    // fragmentManager!! throws if the fragment is not attached to a manager.
                    val fm = fragment.fragmentManager!!
                    dialog.show(fm, "tag_cost_code_dialog")

                    val spinnerDebouncer = fragment.binding.actionMenu
                    spinnerDebouncer.close(true)
                }
            }
            2 -> {
                val activity = target as DashboardActivity
                val dialog = JobSelectionDialog()
                val fmt = activity.supportFragmentManager
                // The listener is set right after show(); this works because show() only commits a
                // fragment transaction, and no pick can happen before it is applied.
                dialog.show(fmt, null)
                // the pick becomes the account's job; the dashboard shows it and reloads its modules
                dialog.jobSelectedListener = JobSelectionDialog.OnJobSelectedListener { jobId ->
                    activity.preferencesManager.configStore.setJob(activity.account, jobId)
                    activity.bus.post(JobEvent.JOB_SELECTED)
                }
            }
            3 -> {
                val host = target as NoteIndexDialog.PhraseViewHolder
                // A count of 0 attaches the phrase and any other count detaches it, so repeated
                // clicks toggle the phrase.
                if (host.existingCount == 0) {
                    host.attachPhrase()
                } else {
                    host.detachPhrase()
                }
            }
            else -> {
                val host = target as PhotoDetailViewHolder
                val paintView = host.paintView
                val pathList = paintView.pathList
                val context = host.context
                val appContext = context.applicationContext

                val photo = host.selectedPhoto
                // An edit needs both a selected photo and at least one drawn path; otherwise a
                // DRAW_DISABLED event is posted on the host's bus instead.
                if (photo != null && !pathList.isEmpty()) {
                    // The task is given the application context, not host.context.
                    val t = ImageEditTask(host, appContext, pathList, 1)
                    // ImageEditTask runs on the RxJava io scheduler, keeping the image work off
                    // the main thread.
                    val list = Schedulers.io()
                    list.scheduleDirect(t)
                } else {
                    val bus = host.bus
                    val event = DrawEvent.DRAW_DISABLED
                    bus.post(event)
                }
            }
        }
    }
}
