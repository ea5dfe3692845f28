/*
 * Function object dispatching on `$id` to one of four actions. Id 0 configures a navigation so the
 * back stack is cleared and the target launched single-top; 1 launches an incident update that
 * adds a recorded form by index; 2 fills a send-all dialog from a list of items; any other id
 * returns the local DAO's observation of a diary's job. Receivers and arguments are cast
 * unchecked.
 */
package app.chat5

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import app.model3.Diary
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.dashboard.SendAllDialog
import com.solbetor.hcssmobile.diary.DiaryViewModel
import com.solbetor.hcssmobile.incidents.detail.AddIncidentRecordedFormCollector
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel

class ContextActionFunction(
    private val receiver: Any,
    private val `$id`: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        var result : Any? = null
        when (`$id`) {
            0 -> {
                val `$this$navigate` = p1 as NavOptionsBuilder
                val graph = (receiver as NavController).graph
                // Popping inclusively up to the graph's start destination removes that destination
                // as well, so the navigated-to screen replaces the whole stack.
                `$this$navigate`.popUpTo(graph.findStartDestination().id) {
                    inclusive = true
                }
                `$this$navigate`.launchSingleTop = true

                result = Unit
            }

            1 -> {
                val formIndex = p1 as Long
                val `$this$launch` = receiver as IncidentDetailViewModel
                `$this$launch`.launchUpdate(
                    AddIncidentRecordedFormCollector(`$this$launch`, formIndex)::invoke
                )
                result = Unit
            }

            2 -> {
                val featureCase = p1 as List<*>
                val `$this$apply` = receiver as SendAllDialog
                // For an empty list the title is left unchanged and the content hidden; otherwise
                // the count is used both to pick the plural form and as its format argument, e.g.
                // 3 items give the plural title formatted with 3.
                if (!featureCase.isEmpty()) {
                    `$this$apply`.binding!!.titleView.text =
                        `$this$apply`.context?.resources?.getQuantityString(
                            R.plurals.send_all_title,
                            featureCase.size,
                            featureCase.size
                        )
                    `$this$apply`.binding!!.contentLayout.visibility = View.VISIBLE
                } else {
                    `$this$apply`.binding!!.contentLayout.visibility = View.GONE
                }
                result = Unit
            }
            else -> {
                val entity = p1 as Diary?
                val field = receiver as DiaryViewModel

                // A null diary, or a null jobID, makes the lookup use -1L.
                result = field.localDao.observeById(entity?.jobID ?: -1L)
            }
        }

        return result
    }
}
