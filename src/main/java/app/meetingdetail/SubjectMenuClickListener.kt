/*
 * Forwards a popup menu choice made for one topic to the view holder's listener.
 */
package app.meetingdetail

import android.view.MenuItem
import android.widget.PopupMenu
import meeting.DisplayableTopic
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailViewHolder
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailViewHolder.DetailItem

class SubjectMenuClickListener(
    private val items: ArrayList<DetailItem>,
    private val owner: MeetingDetailViewHolder,
    private val subject: DisplayableTopic,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The menu item's id is matched against DetailItem positions and the first match is sent.
        // If nothing matches, the non-null assertion throws.
        owner.listener.onDetailSelected(subject, items.firstOrNull { it.position == item.itemId }!!)
        // Returning true marks the click as handled.
        return true
    }
}
