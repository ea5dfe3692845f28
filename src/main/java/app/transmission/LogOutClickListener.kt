/*
 * Dialog button handler that logs a log_out analytics event, then starts logout. A null analytics
 * instance throws first.
 */
package app.transmission

import android.content.DialogInterface
import com.solbetor.hcssmobile.settings.SettingsActivity

internal class LogOutClickListener(val activity: SettingsActivity) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        activity.firebaseAnalytics!!.logEvent("log_out", null)
        activity.launchLogout()
    }
}
