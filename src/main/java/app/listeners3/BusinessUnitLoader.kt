/*
 * On run, looks up the activity's current business unit and, when its entity details exist,
 * replaces lockedDateChecker with a PayrollLock built from two stored payroll lock dates for the
 * unit's master GUID.
 */
package app.listeners3

import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import app.injection2.AppPreferences
import app.filemanager.PayrollLock

class BusinessUnitLoader(val activity: CyroLiaActivity, val lookup: AppPreferences) : Runnable {
    override fun run() = with(activity) {
        val id = lookup.getCurrentBusinessUnitFor(this)
        // When no business unit is found, lockedDateChecker keeps its previous value.
        jobSource.findEntityDetailById(id)?.also {
            val preferences = settings.heavyJobStore
            lockedDateChecker = PayrollLock(it.masterGuid,
                    preferences.getPayrollLockDate(it.masterGuid, true),
                    preferences.getPayrollLockDate(it.masterGuid, false))
        }
        // Returning Unit gives run the Unit result Runnable expects, since the also chain yields a
        // nullable value.
        Unit
    }
}
