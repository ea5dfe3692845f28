package tasks

import account.AccountUtils
import com.solbetor.hcssmobile.observation.ForemanPickerDialog

/**
 * Writes the foreman picker's selected observation, whose foreman code the caller has just
 * cleared, through the observations DAO. Runs off the main thread; the kind is the branch number
 * the caller hands every such runnable and selects nothing here.
 */
class ClearForemanRunnable(private val dialog: ForemanPickerDialog, private val kind: Int) : Runnable {
    override fun run() {
        val observation = dialog.selectedObservation ?: return
        val account = AccountUtils.getAccount(dialog.requireContext())
        dialog.mManager.getDatabase(account).observationDao().update(observation)
    }
}
