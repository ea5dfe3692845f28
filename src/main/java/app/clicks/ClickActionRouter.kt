/*
 * Handles clicks that start JHA creation, refresh cost codes, copy a previous time card, open the
 * employee dialog, or mark an observation draft positive. Kind picks the branch, which casts
 * target to its own type, and unlisted kinds take the observation branch.
 */
package app.clicks

import android.content.Intent
import android.view.View
import app.jha.CreateJhaTimesSuspend
import app.listeners3.TimeCardSyncTask
import com.solbetor.hcssmobile.dialogs.EmployeeDialog
import com.solbetor.hcssmobile.inspections.detail.InspectionAdapter
import com.solbetor.hcssmobile.observation.ObservationActivity
import com.solbetor.hcssmobile.safety.jha.CreateJha
import com.solbetor.hcssmobile.safety.jha.selection.JhaSelectionActivity
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView
import android.net.Uri
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

// Click listener; [kind] selects which action runs against [target].
class ClickActionRouter(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // runBlocking holds the click thread until CreateJhaTimesSuspend returns the Uri used
            // as the intent data. It is given the current job and the current time in seconds, the
            // milliseconds divided by 1000.
            0 -> (target as JhaSelectionActivity).let { a -> val mgr = a.adapterHolder!!; val p = mgr.preferencesManager.configStore; val start = p.getCurrentJobFor(mgr.context); a.startActivity(Intent(a, CreateJha::class.java).setData(runBlocking(EmptyCoroutineContext, CreateJhaTimesSuspend(mgr, start, System.currentTimeMillis() / 1000L, null) as suspend CoroutineScope.() -> Uri))) }
            // The refresh layout is put into its refreshing state before onRefresh runs, the same
            // as a swipe would do.
            2 -> (target as CostCodeDialog).let { d -> d.binding!!.refreshLayout.setRefreshing(true); d.onRefresh() }
            // The sync runs only when both the copy date and the foreman code are set. It runs on
            // a new thread, and the current job id fills both id parameters.
            3 -> (target as TimeCardView).let { timeCardView -> val d = timeCardView.copyPreviousDate; val code = timeCardView.foremanCode; if (d != null && code != null) { val prefs = timeCardView.settings; val id = prefs.configStore.getCurrentJobFor(timeCardView.context)
                // reviewed becomes null when the time card data, its header or its entity is null,
                // and it is passed as the last argument.
                val reviewed = timeCardView.timeCardData?.getHeader()?.getEntity()?.timeCardId()
                Thread(TimeCardSyncTask(timeCardView.context, d, prefs.configStore.currentJodaDate, id, id, code, prefs.heavyJobStore.isHeavyJobOne, null, reviewed)).start() } }
            4 -> (target as InspectionAdapter.BasicInfoViewHolder).let { f -> EmployeeDialog().show(f.listener.getParentFragmentManager(), null) }
            else -> (target as ObservationActivity).let { a -> val n = a.draft!!; if (!n.isPositive) { a.draft!!.isPositive = true; a.touchDraft() } }
        }
    }
}
