/*
 * Routes one argument by kind to a Uri lambda, DashboardActivity.setSyncSpinning,
 * MeetingDaoImpl.loadFillablePdfs or TimeCardDaoImpl.loadEmployeesByIds, always returning Unit.
 */
package app.chat5

import android.net.Uri
import app.dao.MeetingDaoImpl
import app.dao.TimeCardDaoImpl
import com.solbetor.hcssmobile.dashboard.DashboardActivity

internal class SessionWriteTask(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { (target as (Uri) -> Unit).invoke(p1 as Uri); return Unit }
            1 -> { (target as DashboardActivity).setSyncSpinning(p1 as Boolean); return Unit }
            // Kinds 2 and 3 both cast p1 to an s_2 of Long to List<Long>. A mismatched target or
            // argument throws ClassCastException before any call.
            2 -> { (target as MeetingDaoImpl).loadFillablePdfs(p1 as androidx.collection.s_2<Long, List<Long>>); return Unit }
            else -> { (target as TimeCardDaoImpl).loadEmployeesByIds(p1 as androidx.collection.s_2<Long, List<Long>>); return Unit }
        }
    }
}
