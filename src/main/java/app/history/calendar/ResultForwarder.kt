package app.history.calendar

import android.net.Uri
import app.util2.ArrayUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity
import com.solbetor.hcssmobile.photo.PhotoSelectionFragment
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog
import e8.M_2
import sdk.pendo.io.actions.GuidesManager

/**
 * In accept, kind 2 fills a CostCodeDialog and every other kind forwards to
 * HistoryFormsWeekCollector.
 */
class ResultForwarder(private val target: Any, private val kind: Int) :
    io.reactivex.rxjava3.functions.Consumer<Any?>, androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Void?>, androidx.activity.result.ActivityResultCallback<Any?>, com.google.android.gms.tasks.OnSuccessListener<Any?>, io.reactivex.rxjava3.functions.Predicate<Any?> {

    override fun accept(t: Any?) {
        when (this.kind) {
            0 -> (this.target as HistoryFormsWeekCollector).invoke(t)
            2 -> {
                val list = t as List<String>
                val dialog = this.target as CostCodeDialog
                val adapter = dialog.adapter
                adapter.items = list
                adapter.notifyDataSetChanged()
                // Preselect the previously used cost code when it is still offered
                val costCode: String? = dialog.costCodeRepository.current().lastUsedCostCode(dialog.selectionKey)
                if (costCode != null && list.contains(costCode)) {
                    // Spinner position is list index plus one, and position 0 is used when no code
                    // matches. For example, a code at index 2 selects position 3.
                    dialog.binding.costCodeSection.costCodeSpinner.setSelection(list.indexOf(costCode) + 1)
                } else {
                    dialog.binding.costCodeSection.costCodeSpinner.setSelection(0)
                }
                // This runs after the selection is set, so it sees the chosen position.
                dialog.refreshState()
            }
            else -> (this.target as HistoryFormsWeekCollector).invoke(t)
        }
    }

    override fun onActivityResult(result: Any?) {
        when (this.kind) {
            3 -> {
                // A denial leaves mPendingPhotoUri set.
                if (result as Boolean) {
                    val activity = this.target as MaintenanceDetailActivity
                    val uri: Uri? = activity.mPendingPhotoUri
                    if (uri != null) {
                        activity.addPhotos(ArrayUtils.singletonListOf(uri), true)
                        // Clearing after adding stops a later grant from adding the same photo
                        // again.
                        activity.mPendingPhotoUri = null
                    }
                }
            }

            6 -> {
                // Kind 6 receives a Uri rather than a Boolean.
                val uri = result as Uri?
                if (uri != null) {
                    (this.target as DashboardActivity).viewModel.photoUri.m(null, uri)
                }
            }

            else -> {
                if (result as Boolean) {
                    (this.target as PhotoSelectionFragment).launchCamera()
                }
            }
        }
    }

    override fun attachCompleter(completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void?>): Any? {
        val listener = M.h_2(completer, 0)
        val executor: L.b_2 = L.a_2.d()
        val future = this.target as com.google.common.util.concurrent.ListenableFuture<*>
        future.a(listener, executor)
        // The returned label embeds the future's toString().
        return "transformVoidFuture [$future]"
    }

    override fun onSuccess(result: Any?) {
        val messaging = this.target as FirebaseMessaging
        val subscriber = result as M_2
        if (messaging.f.a() && subscriber.h.a() != null) {
            // g is read while holding subscriber's monitor, and f(0L) is skipped when g is set.
            val syncing: Boolean = synchronized(subscriber) { subscriber.g }
            if (!syncing) {
                subscriber.f(0L)
            }
        }
    }

    override fun test(t: Any?): Boolean {
        return GuidesManager.l(this.target as Function1<*, *>, t)
    }
}
