/*
 * Acts as a single-argument callback whose untyped result is cast according to INDEX. Index 0
 * replaces the dashboard adapter's item list and refreshes it. Index 1 passes an attendee map to
 * the meeting DAO, and any other index passes a time card detail array to the time card DAO.
 */
package app.dashboard

import app.dao.MeetingDaoImpl
import app.dao.TimeCardDaoImpl
import com.solbetor.hcssmobile.dashboard.DashboardActivity

class ResultHandler(
  private val KIND: Any,
  private val INDEX: Int
) : Function1<@ParameterName(name = "result") Any?, kotlin.Unit> {
  override operator fun invoke(result: Any?) {
    when (INDEX) {
      0 -> (KIND as DashboardActivity).let { activity ->
        activity.adapter?.run {
          items.clear()
          items.addAll(result as List<DashboardItem>)
          notifyDataSetChanged()
        }
      }
      1 -> (KIND as MeetingDaoImpl).fetchRelationship(result as androidx.collection.ArrayMap<String, List<MeetingAttendee>>)
      else -> (KIND as TimeCardDaoImpl).fetchRelationship(result as androidx.collection.LongSparseArray<List<TimeCardDetailDBO>>)
    }
  }
}
