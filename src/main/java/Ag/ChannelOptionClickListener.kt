/*
 * Routes clicks from two sites chosen by kind. Kind 1 opens the details of a DisplayableTopic
 * through the MeetingDetailViewHolder's listener. Any other kind passes the clicked
 * GenericRecyclerItem's id to a JobDialog's listener and then closes the dialog. For a topic with
 * a sentJhaId, a single media item goes straight to the listener. Otherwise the active employees
 * and visitors become detail items that are sorted and then shown in a popup menu, passed on
 * alone, or dropped, depending on how many there are.
 */
package Ag

import android.view.View
import android.widget.PopupMenu
import com.solbetor.hcssmobile.dialogs.JobDialog
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailViewHolder
import app.meetingdetail.SubjectMenuClickListener
import app.meetingdetail.TopicComparator
import meeting.DisplayableTopic
import app.recycler.GenericRecyclerItem

/**
 * One listener class serves two click sites chosen by kind; target and payload must be the types
 * that kind casts to, or the click throws ClassCastException.
 */
internal class ChannelOptionClickListener(val kind: Int, val target: Any, val payload: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val target = this.target
        val payload = this.payload
        when (kind) {
            1 -> {
                val disposable = target as DisplayableTopic
                val callback = payload as MeetingDetailViewHolder
                // A non-null sentJhaId takes precedence: the employee and visitor lists are then
                // never read.
                val sentJhaId = disposable.sentJhaId
                val listener = callback.listener
                if (sentJhaId != null) {
                    // A missing jhaPdfUrl becomes an empty string, so the MediaItem always
                    // receives a non-null value.
                    val jhaPdfUrl = disposable.jhaPdfUrl ?: ""
                    listener.onDetailSelected(disposable, MeetingDetailViewHolder.DetailItem.MediaItem(0, disposable.name, jhaPdfUrl))
                } else {
                    // Null lists are treated as empty, so the loops below simply add nothing.
                    val employees = disposable.employees ?: emptyList()
                    val visitors = disposable.visitors ?: emptyList()
                    val detailItems = ArrayList<MeetingDetailViewHolder.DetailItem>()
                    // One counter is shared by both loops, so ids stay unique across media and
                    // form items. Inactive entries use no id. For example, two active employees,
                    // one inactive employee and one active visitor get ids 0, 1 and 2.
                    var id = 0
                    val employeeIterator = employees.iterator()
                    while (employeeIterator.hasNext()) {
                        val next = employeeIterator.next()
                        if (next.active) {
                            detailItems.add(
                                MeetingDetailViewHolder.DetailItem.MediaItem(
                                    id++,
                                    next.description,
                                    next.mediaUri
                                )
                            )
                        }
                    }
                    val formIterator = visitors.iterator()
                    while (formIterator.hasNext()) {
                        val form = formIterator.next()
                        if (form.isActive) {
                            detailItems.add(
                                MeetingDetailViewHolder.DetailItem.FormItem(
                                    id++,
                                    form.formGuid,
                                    form.formName
                                )
                            )
                        }
                    }
                    // Sorting only matters when there is more than one item to order.
                    if (detailItems.size > 1) {
                        detailItems.sortWith(TopicComparator<MeetingDetailViewHolder.DetailItem>())
                    }
                    if (detailItems.size > 1) {
                        // The popup is anchored to the holder's icon view.
                        val menu = PopupMenu(callback.context, callback.binding.iconView)
                        // Menu order follows the sorted list, starting at 1
                        detailItems.forEachIndexed { index, next ->
                            menu.menu.add(0, next.position, index + 1, next.description)
                        }
                        // The menu click listener receives the same sorted list, the holder and
                        // the topic.
                        menu.setOnMenuItemClickListener(
                            SubjectMenuClickListener(
                                detailItems,
                                callback,
                                disposable
                            )
                        )
                        menu.show()
                    } else if (detailItems.size == 1) {
                        // With exactly one item the menu is skipped. With none, the click does
                        // nothing.
                        listener.onDetailSelected(disposable, detailItems[0])
                    }
                }
            }

            else -> {
                val item4 = payload as GenericRecyclerItem
                val jobDialog = target as JobDialog
                // The listener is optional, but the dialog is dismissed even when no listener is
                // set.
                jobDialog.listener?.onJobSelected(item4.id)
                jobDialog.dismiss()
            }
        }
    }
}
