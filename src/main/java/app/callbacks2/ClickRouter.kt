/*
 * Routes a click to one of four actions picked by kind, each casting the target to the type it
 * expects. The actions set the filter to the last seven days, toggle the history calendar between
 * one row and full months, show a meeting photo in a dialog, or start the camera permission flow
 * for equipment scanning. Every kind above 2 takes the last branch.
 */
package app.callbacks2

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.dates.DateRangePreset
import app.equipment2.FormDialogClickListener
import app.filemanager.ImageFiles
import app.inspections.listeners.PermissionRequestAction
import app.meetingdetail.DeleteClickListener
import app.meetingdetail.MeetingPhotoViewHolder
import com.bumptech.glide.Glide
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.dialogs.EquipmentDialog
import com.solbetor.hcssmobile.forms.selection.FormFilterFragment
import com.solbetor.hcssmobile.history.HistoryActivity
import com.kizitonwose.calendarview.model.InDateStyle

// Click listener; [kind] selects which action runs against [target].
class ClickRouter(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> { (target as FormFilterFragment).viewModel.setDateRangePreset(DateRangePreset.LAST_7_DAYS); FormFilterFragment.dateFormatter }
            // isCollapsed holds the current mode and is flipped in each branch, so repeated clicks
            // alternate. Expanding shows up to six rows of full months with boundaries; collapsing
            // shows one row without them.
            1 -> { val a = target as HistoryActivity; if (a.isCollapsed) { a.mBinding.calendarView.inDateStyle = InDateStyle.ALL_MONTHS; a.mBinding.calendarView.maxRowCount = 6; a.mBinding.calendarView.hasBoundaries = true
                a.mBinding.monthText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_collapse, 0); a.mBinding.monthText.setBackgroundColor(ResourcesCompat.getColor(a.getResources(), R.color.history_header_expanded, null)); a.isCollapsed = false
            } else { a.mBinding.calendarView.inDateStyle = InDateStyle.FIRST_MONTH; a.mBinding.calendarView.maxRowCount = 1; a.mBinding.calendarView.hasBoundaries = false
                // A color of 0 clears the header background to transparent. After either change
                // the calendar is redrawn and scrolled to the selected date.
                a.mBinding.monthText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_expand, 0); a.mBinding.monthText.setBackgroundColor(0); a.isCollapsed = true }; a.mBinding.calendarView.notifyCalendarChanged()
                a.mBinding.calendarView.scrollToDate(a.mSelectedDate) }
            // Glide loads the holder's photo URI into the inflated view; photo must be non-null or
            // the !! throws.
            2 -> { val h = target as MeetingPhotoViewHolder; val ctx = h.context; val view = LayoutInflater.from(ctx).inflate(2131624121, null)
                val imageView = view.findViewById<ImageView>(R.id.photo_view)
                Glide.with(ctx).load(ImageFiles.toUri(h.photo!!.photoUri)).into(imageView)
                val builder = AlertDialog.Builder(ctx); builder.setView(view); builder.setPositiveButton(2132018831, null)
                // Delete is offered only when the holder is selected. The dialog that show returns
                // is stored on the holder's dialog handler.
                if (h.selected) builder.setNegativeButton(2132017710, DeleteClickListener(h))
                h.dialogHandler.dialog = builder.show() }
            else -> (target as EquipmentDialog).let { d -> val activity = d.requireActivity(); val action = PermissionRequestAction(d, 2)
                // A result of 0 means the camera permission is granted, so the launcher starts at
                // once. If a rationale is due, a dialog explains it and its positive button runs
                // the request action; otherwise the action runs directly.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) d.permissionLauncher.launch(null)
                else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")) { val builder = AlertDialog.Builder(activity); builder.setMessage(R.string.equipment_scan_camera_rationale); builder.setPositiveButton(R.string.permission_rationale_positive_button, FormDialogClickListener(action, 0)); builder.setNegativeButton(R.string.permission_rationale_negative_button, null); builder.show() }
                else action.invoke() }
        }
    }
}
