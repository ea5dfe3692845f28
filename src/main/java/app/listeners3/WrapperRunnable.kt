package app.listeners3

import android.os.Process
import android.os.StrictMode
import app.dao.ObservationDao
import app.dao.CyroLiaDao
import app.model3.CyroLiaWeekSignature
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity

/**
 * Runnable whose action is chosen by [kind].
 */
class WrapperRunnable(
    private val kind: Int,
    private val target: Any,
    private val argument: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as CyroLiaDao).insertSignature(
                argument as CyroLiaWeekSignature
            )
            1 -> (target as ObservationDao).insertItem(
                (argument as MaintenanceDetailActivity).mDraft!!
            )
            else -> {
                val config = target as z7.a_2
                // Priority and policy are applied to the current thread before the wrapped
                // runnable runs, so it runs under them.
                Process.setThreadPriority(config.A)
                val policy = config.f0
                // A null policy keeps the thread's existing StrictMode policy.
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (argument as Runnable).run()
            }
        }
    }
}
