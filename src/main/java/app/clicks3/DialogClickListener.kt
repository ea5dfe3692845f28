/*
 * Dispatches clicks by type code to one of four actions: opening the unsafe-conditions picker,
 * toggling select-all in a cost-code selection dialog, showing a photo in an alert dialog, or
 * replacing the meeting screen's time picker. Each branch casts the shared target to the class its
 * type expects, and any type above 1 other than 2 goes to the time picker.
 */
package app.clicks3

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import app.listeners3.FilterConfirmListener
import app.maintenance.ui.PhotoViewHolder
import app.meetingdetail.TimeSetListener
import app.ui.graphics.SamsungTimePickerDialog
import com.bumptech.glide.Glide
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity
import com.solbetor.hcssmobile.ixnotia.TMDialog
import app.filemanager.ImageFiles

class DialogClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(type) {
            0 -> (target as NearMissActivity).apply { openPicker(unsafeConditionsPicker) }
            1 -> {
                // This value is the dialog's adapter. Its own dialog field holds the items, which
                // are compared with the adapter's selectedIds.
                val dialog = (target as TMDialog).adapter
                // Toggles select-all. When the selected count equals the item count everything is
                // cleared; otherwise every cost code id is added, as a string.
                if (dialog.selectedIds.size == dialog.dialog.items.size) {
                    dialog.selectedIds.clear()
                } else {
                    dialog.dialog.items.forEach {
                        dialog.selectedIds.add(it.costCodeId.toString())
                    }
                }
                // The summary and the adapter are refreshed after either path, so the checkboxes
                // and the summary text match the new selection.
                dialog.dialog.updateSummary()
                dialog.notifyDataSetChanged()
            }
            2 -> {
                with(target as PhotoViewHolder) {
                    val inflater = LayoutInflater.from(mContext)
                    // The layout is inflated with no parent, so it gets its layout parameters from
                    // the dialog it is set into.
                    val photoLayout = inflater.inflate(R.layout.photo_layout, null)
                    val photo = photoLayout.findViewById<ImageView>(R.id.photo)
                    // The photo URI goes through ImageFiles.toUri before Glide loads it. A holder
                    // with no item throws here.
                    Glide.with(mContext).load(ImageFiles.toUri(item!!.photoUri)).into(photo)
                    val builder = AlertDialog.Builder(mContext)
                    // the photo layout becomes the dialog's custom view
                    builder.setView(photoLayout)
                    builder.setTitle(R.string.photo)
                    // Only a selectable holder gets an OK button, wired to FilterConfirmListener
                    // with type 1. Otherwise the dialog shows just the title and the photo.
                    if (selectable) {
                        builder.setNegativeButton(R.string.ok, FilterConfirmListener(this, 1))
                    }
                    // The shown dialog is stored on the handler, replacing whatever that field
                    // held before.
                    mDialogHandler.mPermissionDialog = builder.show()
                }
            }
            else -> {
                val activity = (target as MeetingDetailActivity)
                // Any open picker is dismissed before the field is overwritten, so the earlier
                // dialog is not left on screen untracked.
                activity.dialog?.dismiss()
                activity.dialog = SamsungTimePickerDialog(
                    activity,
                    TimeSetListener(activity),
                    activity.meeting?.hour ?: 0,
                    activity.meeting?.minute ?: 0
                )
                activity.dialog!!.show()
            }
        }
    }
}
