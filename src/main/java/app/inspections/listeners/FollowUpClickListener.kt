/*
 * Handles a click on a follow-up list row by opening the follow-up editor through the owning
 * fragment's result launcher. The constructor takes untyped source and target values, which
 * onClick casts according to type. Only type 0 does anything, so any other value makes the click a
 * no-op.
 */
package app.inspections.listeners

import android.content.ContentUris
import android.content.Intent
import android.view.View
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpActivity
import com.solbetor.hcssmobile.inspections.provider.InspectionsContract
import com.solbetor.hcssmobile.inspections.selection.FollowUpAdapter

class FollowUpClickListener(
    val type: Int,
    val source: Any?,
    val target: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // type decides how source and target are cast. 0 opens the follow-up editor.
        when (type) {
            0 -> {
                // For type 0, source must be the row's ItemViewHolder and target a Row.Item, or
                // these casts throw.
                val holder = source as FollowUpAdapter.ItemViewHolder
                val fragment = holder.listener
                val item = target as FollowUpAdapter.Row.Item
                val followUpItem = item.followUpInspectionsItem
                val itemId = followUpItem.itemId
                // A zero sentDate counts as not yet sent, and any other value passes true.
                val sent = followUpItem.sentDate != 0L

                val uri = ContentUris.withAppendedId(InspectionsContract.ItemUris.followUpUri, itemId)
                val intent = Intent(fragment.context, EditFollowUpActivity::class.java)
                // parseId reads back the id just appended, so the extra carries itemId unchanged,
                // e.g. 7 gives 7.
                intent.putExtra("extra_followup_id", ContentUris.parseId(uri))
                intent.putExtra("extra_item_already_sent", sent)
                // Opened from this list, the item's status is always read-only.
                intent.putExtra("extra_item_status_read_only", true)
                intent.putExtra("extra_is_equipment_form", followUpItem.isEquipment)
                fragment.editFollowUpLauncher.launch(intent)
            }
        }
    }
}
