/*
 * Handles clicks by dispatching on id. Id 0 toggles a FormFilterFragment's statuses section, and
 * id 1 forwards a row click to an EmployeeDialog holder. Id 2 schedules deferred work for a
 * MaintenanceSelectionViewHolder on RxJava's io scheduler. Any other id sets an
 * ObservationActivity's observation type to OBSERVATION. The target's runtime type must match the
 * id, or the cast throws when the view is clicked.
 */
package app.callbacks2

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.maintenance.ui.DeferredActionRunnable
import app.maintenance.ui.MaintenanceSelectionViewHolder
import io.reactivex.rxjava3.schedulers.Schedulers
import com.solbetor.hcssmobile.forms.selection.FormFilterFragment
import com.solbetor.hcssmobile.observation.ObservationActivity
import com.solbetor.hcssmobile.ixnotia.EmployeeDialog

class FilterToggleClickListener(
    @JvmField val target: Any,
    @JvmField val id: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {

        val null_input = target

        when (id) {
            0 -> {
                val fragment = null_input as FormFilterFragment
                // This is the same collapse and expand logic as FilterExpandClickListener, applied
                // to the statuses section and its header. VISIBLE collapses, and anything else
                // expands.
                if (fragment.binding!!.statusesLayout.visibility == View.VISIBLE) {
                    val r0 = fragment.binding!!
                    (r0.statusesHeader.actionButton as AppCompatImageView).setImageDrawable(
                        androidx.core.content.ContextCompat.getDrawable(
                            fragment.requireContext(),
                            2131231272
                        )
                    )
                    val r1 = fragment.binding!!
                    r1.statusesLayout.visibility = View.GONE
                } else {
                    val r0 = fragment.binding!!
                    (r0.statusesHeader.actionButton as AppCompatImageView).setImageDrawable(
                        androidx.core.content.ContextCompat.getDrawable(
                            fragment.requireContext(),
                            2131231271
                        )
                    )
                    val r1 = fragment.binding!!
                    r1.statusesLayout.visibility = View.VISIBLE
                }
            }
            1 -> {
                val employeeViewHolder = null_input as EmployeeDialog.EmployeeViewHolder
                employeeViewHolder.onRowClick()
            }

            2 -> {
                val categoryViewHolder = null_input as MaintenanceSelectionViewHolder
                // Nothing is scheduled while the holder has no job. The check runs on the click
                // thread, before the runnable runs on an io worker.
                if (categoryViewHolder.job != null) {
                    val categoryAdapter = categoryViewHolder
                    // scheduleDirect runs DeferredActionRunnable(holder, 0) once on an io worker.
                    // The Disposable it returns is not kept, so this listener cannot cancel the
                    // task.
                    Schedulers.io().scheduleDirect(
                        DeferredActionRunnable(categoryAdapter, 0),
                    )
                }
            }

            else -> {
                val activity = null_input as ObservationActivity
                activity.setObservationType(OBSERVATION)
            }
        }
    }

    companion object {
        /**
         * This is the fixed type that the fallback branch passes to setObservationType.
         */
        private const val OBSERVATION = 5
    }
}
