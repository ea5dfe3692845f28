/*
 * Stores the chosen date and the dialog's job for the current account in the config store, then
 * dismisses the dialog.
 */
package app.listeners3

import account.AccountUtils
import com.solbetor.hcssmobile.ixnotia.CopyTimeCardDialog
import org.joda.time.LocalDate

class CopyTimeCardRunnable(val dialog: CopyTimeCardDialog, val date: LocalDate) : io.reactivex.rxjava3.functions.Action {
    override fun run() {
        dialog.mPrefManager.configStore.setLocalDate(date)
        // Throws if the dialog has no context, no account or no job id.
        dialog.mPrefManager.configStore.setJob(AccountUtils.getAccount(dialog.context!!)!!, dialog.jobId!!)
        dialog.dismiss()
    }
}
