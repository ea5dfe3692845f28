package app.ui.actions

import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import app.listeners3.EquipmentMenuItemListener
import app.timecard.TimeCardResource
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.forms.add.AddFormsActivity
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import com.solbetor.hcssmobile.ixnotia.EquipmentDialog
import com.solbetor.hcssmobile.ixnotia.view.HourWeekView

/**
 * Dispatches on kind, and each kind expects target to be one specific type; kinds 2 to 4 select
 * their own case, and any other value means AddFormsActivity.
 */
class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            2 -> {
                val equipmentViewHolder = target as EquipmentDialog.EquipmentViewHolder
                val popupMenu = PopupMenu(equipmentViewHolder.activity, equipmentViewHolder.parentButton)
                // Cancel takes id 0. Resource entries use i + 1 as id and order, so an id minus
                // one is the position in items.
                popupMenu.menu.add(0, 0, 0, R.string.cancel)
                for (i in equipmentViewHolder.employees.indices) {
                    val resource = equipmentViewHolder.employees[i] as TimeCardResource
                    // Resources at level 9 or above are listed only when all employees are shown.
                    // Skipped ones leave gaps in the ids: items 0 and 2 alone get ids 1 and 3.
                    if (resource.linkedEquipmentCount < 9 || equipmentViewHolder.featureEnabled) {
                        val i2 = i + 1
                        popupMenu.menu.add(0, i2, i2, resource.employeeCode)
                    }
                }
                popupMenu.setOnMenuItemClickListener(EquipmentMenuItemListener(equipmentViewHolder))
                popupMenu.show()
            }
            3 -> {
                val hourWeekView = target as HourWeekView
                hourWeekView.onDayViewClicked(view!!)
            }
            4 -> {
                val formDetailActivity = target as FormDetailActivity
                formDetailActivity.finish()
            }
            else -> {
                val addFormsActivity = target as AddFormsActivity
                // These are the platform speech-recognition action and the free-form language
                // model; the result returns through activityLauncher.
                val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                addFormsActivity.activityLauncher.launch(intent)
            }
        }
    }
}
