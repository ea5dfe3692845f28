/*
 * Routes a click to one of several unrelated hosts, choosing the action by kind and casting host
 * to the type that action needs, so a host that does not match its kind throws a
 * ClassCastException on click. Kind 0 forwards an add click, kind 1 opens a material dialog for
 * the current job, kind 3 moves an observation to the holder's foreman, and any other kind asks
 * the diary activity to confirm pending changes.
 */
package app.listeners3

import android.view.View
import androidx.core.os.bundleOf
import app.observation.ObservationViewHolder
import com.solbetor.hcssmobile.diary.DiaryActivity
import com.solbetor.hcssmobile.material.AddMaterialDialog
import com.solbetor.hcssmobile.material.MaterialSelectionFragment
import com.solbetor.hcssmobile.ixnotia.QuantityFragment
import io.reactivex.rxjava3.schedulers.Schedulers

class ActionMenuClickListener(val host: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (host as QuantityFragment.QuantityHolder).fragment.onAddClicked()
            1 -> (host as MaterialSelectionFragment).let {
                val bundle = bundleOf("args_list_args" to it.currentJobId)
                AddMaterialDialog().also { dialog ->
                    dialog.arguments = bundle
                }.show(it.fragmentManager!!, "picker_tag")
            }
            // The lambda is built and invoked at once; it writes only when the holder has both an
            // item and an observation and the codes differ, so repeated clicks on the same foreman
            // change nothing.
            3 -> ({
                ((host as ObservationViewHolder).let {
                    it.item?.let { item ->
                        it.observation?.let { observation ->
                            if (observation.foremanCode != item.code) {
                                observation.foremanCode = item.code
                                observation.lastEditDate = System.currentTimeMillis()
                                // The DAO update runs on an IO thread and its Disposable is
                                // discarded, while the in-memory observation has already been
                                // changed on the calling thread.
                                Schedulers.io().scheduleDirect { it.observationsDao.update(observation) }
                            }
                        }
                    }
                })
            })()
            else -> {
                if ((host as DiaryActivity).confirmPendingChanges()) host.requestLocation()
            }
        }
    }
}
