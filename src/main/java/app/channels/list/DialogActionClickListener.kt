/*
 * Runs one of four click actions chosen by actionType, casting owner to the type that case needs;
 * an owner of the wrong type throws ClassCastException on click. Type 1 deletes or inserts a
 * resource pay adjustment row through the content resolver. Type 2 opens the use-template dialog
 * for the selected schedule entry and the time card's date. Type 3 replaces the filter sheet with
 * an equipment dialog. Any other value offers camera or gallery for maintenance photos.
 */
package app.channels.list

import android.content.ContentUris
import android.content.ContentValues
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.listeners3.ConfirmDialogClickListener
import app.maintenance.ui.DetailConfirmListener
import app.model3.PayAdjustment
import app.timecard.TimeCard2
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.dialogs.EquipmentDialog
import com.solbetor.hcssmobile.inspections.add.FilterPickerBottomSheet
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity
import com.solbetor.hcssmobile.ixnotia.EditEmployeeDialog
import com.solbetor.hcssmobile.ixnotia.ScheduleFragment
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import com.solbetor.hcssmobile.ixnotia.templates.UseTemplateDialog

/**
 * Click handler shared by several screens; [actionType] selects the action run on [owner].
 */
class DialogActionClickListener(private val owner: Any, private val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            1 -> {
                val holder = owner as EditEmployeeDialog.PayAdjustmentViewHolder
                // isPositive chooses between deleting and inserting. The delete targets the row
                // URI built from the item's _id, and it throws if _id is null.
                val isDeleting = holder.isPositive
                val context = holder.context
                if (isDeleting) {
                    context.contentResolver.delete(
                            ContentUris.withAppendedId(CyroLiaContract.ResourcePayAdjustmentUris.resourcePayAdjustmentUri, holder.item._id!!), null, null)
                } else {
                    // The new row links the holder's employee id to the item's pay adjustment id.
                    val rpa = ContentValues().apply {
                        put("resource_id", holder.employeeId)
                        put("pay_adjustment_id", holder.item.payAdjustmentId)

                        val t = holder.item.type
                        // Only dollar and quantity types get a value column, starting at 0.0;
                        // other types are inserted without one.
                        if (t == PayAdjustment.PayAdjustmentType.DOLLAR || t == PayAdjustment.PayAdjustmentType.QUANTITY)
                            put("value", 0.0)
                    }
                    context.contentResolver.insert(
                            CyroLiaContract.ResourcePayAdjustmentUris.resourcePayAdjustmentUri, rpa)
                }
            }
            2 -> {
                val holder = owner as ScheduleFragment
                val selected = holder.selectedEntry
                // Nothing happens unless a fragment manager, a selected entry and a time card are
                // all present.
                if (holder.fragmentManager != null && selected != null && holder.timeCard != null) {
                    val id = selected.id
                    // The cast throws if the header's entity is not a TimeCard2.
                    val date =  (holder.timeCard!!.header.entity as TimeCard2).localDate
                    val isEmployee = selected.hasEmployee()
                    // The entry's id goes in as a Long, the date as its string form, and the
                    // employee flag as a Boolean.
                    Bundle().apply {
                        putLong("arg_resource_id", id.toLong())
                        putString("arg_time_card_date", date.toString())
                        putBoolean("arg_is_employee", isEmployee)
                    }
                            .let {
                                val dialog = UseTemplateDialog()
                                dialog.arguments = it
                                dialog.show(holder.fragmentManager!!, null)
                            }
                }
            }
            3 -> {
                val equipmentDialog = EquipmentDialog()
                val holder = owner as FilterPickerBottomSheet
                // The dialog is shown on the sheet's parent manager before the sheet is dismissed,
                // so it does not depend on the sheet's own manager.
                equipmentDialog.show(holder.parentFragmentManager, "dialog_equipment")
                holder.dismiss()
            }
            else -> {
                val holder = owner as MaintenanceDetailActivity
                when {
                    // Five or more photos block adding more: mPhotoCount 5 shows the snackbar,
                    // while 4 opens the chooser.
                    holder.mPhotoCount >= 5 -> {
                        Snackbar.make(holder.mBinding.root, R.string.invalid_photo_msg, Snackbar.LENGTH_SHORT)
                                .show()
                    }
                    else -> {
                        // Any earlier chooser is dismissed first, so only the newest one stays
                        // referenced.
                        holder.mCameraDialog?.dismiss()
                        // Camera is handled by DetailConfirmListener, and gallery by
                        // ConfirmDialogClickListener with action 1.
                        AlertDialog.Builder(holder)
                                .setMessage(R.string.maintenance_media_choice_msg)
                                .setPositiveButton(R.string.menu_camera, DetailConfirmListener(holder))
                                .setNegativeButton(R.string.menu_gallery, ConfirmDialogClickListener(holder, 1))
                                .show().apply {
                                    // Storing the shown dialog lets the next click dismiss it
                                    // before building another.
                                    holder.mCameraDialog = this
                                }
                    }
                }
            }
        }
    }
}
