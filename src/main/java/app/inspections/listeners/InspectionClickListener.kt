/*
 * Opens the PDF viewer for a tapped inspection row, passing the inspection's content URI as the
 * intent data. The network check runs first, and without a network only a short snackbar appears
 * on the row.
 */
package app.inspections.listeners

import android.content.ContentUris
import android.content.Intent
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.inspections.selection.InspectionPdfActivity
import com.solbetor.hcssmobile.inspections.provider.InspectionsContract
import com.solbetor.hcssmobile.inspections.selection.InspectionsAdapter
import app.injection2.NetworkUtils

class InspectionClickListener(
    val holder: InspectionsAdapter.ItemViewHolder,
    val item: InspectionsAdapter.Row?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // This shadows the nullable property. Only a Row.Item works here: a null item or any other
        // row type makes the cast throw.
        val item = item as InspectionsAdapter.Row.Item
        val inspection = item.inspectionRelation.inspection
        val context = holder.context
        if (NetworkUtils.isNetworkAvailable(context)) {
            // With no id nothing happens, not even a message. Otherwise the id is appended
            // to the inspection URI, e.g. 42 gives …/42.
            inspection.id?.let {
                val uri = ContentUris.withAppendedId(
                    InspectionsContract.InspectionUri.uri, it.toLong()
                )
                val intent = Intent(context, InspectionPdfActivity::class.java)
                intent.data = uri
                context.startActivity(intent)
            }
        } else {
            // The snackbar is anchored on the tapped row's view, so it appears inside that row's
            // screen.
            Snackbar.make(
                holder.itemView,
                R.string.inspections_no_network_message,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }
}
