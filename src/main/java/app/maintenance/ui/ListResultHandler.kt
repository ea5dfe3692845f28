/*
 * Handles a loaded list for one of two screens, chosen by type. With 0 it fills the maintenance
 * selection list and toggles its empty state. Otherwise it groups meeting topics by group name for
 * the topic dialog's adapter. target must be the matching activity or dialog.
 */
package app.maintenance.ui

import com.solbetor.hcssmobile.maintenance.MaintenanceSelectionActivity
import com.solbetor.hcssmobile.meetings.MeetingTopicDialog
import meeting.TopicGroupSelected
import app.model3.MaintenanceGroupItem

class ListResultHandler(
    private val target: Any,
    private val type: Int
) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (this.type) {
            0 -> {
                val list = p1 as List<MaintenanceGroupItem>?
                val activity = target as MaintenanceSelectionActivity
                val adapter = activity.adapter
                adapter?.setItems(list!!)
                // The list must be non-null here; an empty list still reaches the adapter and
                // shows the empty state.
                activity.setEmptyStateVisible(list!!.isEmpty())
            }

            else -> {
                val options = p1 as List<TopicGroupSelected>?
                val dialog = target as MeetingTopicDialog
                val adapter = dialog.adapter

                if(adapter != null) {
                    val groupsList: ArrayList<String> = ArrayList<String>()
                    val items: HashMap<String, ArrayList<TopicGroupSelected>> =
                        HashMap<String, ArrayList<TopicGroupSelected>>()

                    if (options != null) {
                        for (topic in options) {
                            val groupName: String = topic.groupName
                            // Groups keep first-seen order: topics A1, B1, A2 give groups [A, B],
                            // with A holding A1 and A2.
                            if (!items.containsKey(groupName)) {
                                items.put(groupName, ArrayList<TopicGroupSelected>())
                                groupsList.add(groupName)
                            }
                            items.get(groupName)!!.add(topic)
                        }
                    }

                    adapter.groups = groupsList
                    // Building a new HashMap from items gives the adapter its own map.
                    adapter.itemsByGroup = HashMap<String, List<TopicGroupSelected>>(items)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
