/*
 * Handles a tap on an attendance code by inserting a time card entry that links the dialog's
 * quantity, resource and the tapped code, unless the view model already knows that code.
 */
package app.listeners3

import android.content.ContentValues
import android.view.View
import com.solbetor.hcssmobile.ixnotia.HourEntryDialog
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import app.timecard.AttendanceCodeBase

class AttendanceCodeClickListener(val dialog: HourEntryDialog, val code: AttendanceCodeBase) : View.OnClickListener {
    override fun onClick(view: View) {
        with(dialog) {
            if (viewModel.isKnown(code.code)) return
            // Recording the code before the insert makes a repeat tap return early, so no
            // duplicate row is inserted.
            viewModel.seenValues.add(code.code)
            val values = ContentValues().apply {
                put("time_card_quantity_id", quantityId)
                put("time_card_resource_id", resourceId)
                put("attendance_code_id", code.id)
            }
            asyncQueryHandler.startInsert(1, null, CyroLiaContract.TimeCardEntryUris.timeCardEntryUri, values)
        }
    }
}
