/*
 * Click listener that casts its target per kind when tapped. It opens the near-miss category
 * picker, toggles the equipment date group, or otherwise inserts a tag without checking the
 * existing count.
 */
package app.clicks2

import android.view.View
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity
import com.solbetor.hcssmobile.ixnotia.EditEquipmentDialog
import com.solbetor.hcssmobile.ixnotia.TagDialog

/**
 * Kind selects the target type: 1 NearMissActivity, 3 EditEquipmentDialog, otherwise
 * TagViewHolder.
 */
class ViewClickDispatcher(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Kinds 0, 2 and all others fall into the else branch, so those kinds need a TagViewHolder
        // target.
        when (kind) {
            1 -> (target as NearMissActivity).run {
                openPicker(categoryPicker)
            }

            3 -> (target as EditEquipmentDialog).toggleDateGroup()

            else -> (target as TagDialog.TagViewHolder).insertTag()
        }
    }
}
