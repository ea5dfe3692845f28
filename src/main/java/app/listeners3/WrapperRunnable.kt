/*
 * Runs one database insert chosen by kind: kind 0 stores a week signature, kind 1 stores a
 * maintenance activity's draft, and any other kind does nothing. Casts are unchecked, and a null
 * draft throws.
 */
package app.listeners3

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
            0 -> (target as CyroLiaDao).insertWeekSignature(
                argument as CyroLiaWeekSignature
            )
            1 -> (target as ObservationDao).insertItem(
                (argument as MaintenanceDetailActivity).mDraft!!
            )
        }
    }
}
