/*
 * Routes one View click to one of four unrelated screens, picked by the integer kind given at
 * construction. target is cast to the class that kind expects, so a mismatched pair throws
 * ClassCastException on click. A kind outside 0 to 3 makes the click do nothing.
 */
package app.callbacks2

import android.view.View
import app.dates.DateRangePreset
import com.solbetor.hcssmobile.dialogs.JobDialog
import com.solbetor.hcssmobile.forms.selection.FormFilterFragment
import com.solbetor.hcssmobile.material.AddMaterialDialog
import com.solbetor.hcssmobile.material.provider.MaterialContract
import com.solbetor.hcssmobile.ixnotia.view.ResourceRecyclerView

class ActionClickListener(val target: Any, val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as FormFilterFragment).viewModel
                .setDateRangePreset(DateRangePreset.LAST_WEEK)
            // If the outer view has no dialogListener, the click is ignored.
            1 -> (target as ResourceRecyclerView.ResourceViewHolder).outer.dialogListener
                ?.onItemClick(target.itemId)
            2 -> {
                val holder = target as AddMaterialDialog.MaterialViewHolder
                // Deletes at most one row: the subquery picks the newest MaterialEntry (highest
                // _id) for this material, job and date whose last_sync_time_stamp is 0, so synced
                // entries are left alone.
                holder.jobIdContext.contentResolver.delete(
                    MaterialContract.MaterialEntryContract.contentUri,
                    "_id IN (SELECT _id FROM MaterialEntry WHERE material_template_id=? AND job_id=? AND date=? AND last_sync_time_stamp=0 ORDER BY _id DESC LIMIT 1)",
                    arrayOf(
                        holder.itemId.toString(),
                        holder.jobId.toString(),
                        holder.dateValue.toString(),
                    )
                )
            }
            3 -> {
                val dialog = target as JobDialog
                // The spinner is switched on before onRefresh runs; binding must be non-null here
                // or the !! throws.
                dialog.binding!!.refreshView.isRefreshing = true
                dialog.onRefresh()
            }
        }
    }
}
