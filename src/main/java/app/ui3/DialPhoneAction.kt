/*
 * Runs the supplied callback, then opens the dialer with a tel: URI built from the phone number
 * that LocaleUtils gives for the device's default locale. If no activity can handle the dial
 * intent, the failure is silently ignored.
 */
package app.ui3

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.solbetor.hcssmobile.utility.LocaleUtils
import java.util.Locale

internal class DialPhoneAction(
    private val beforeCall: () -> Unit,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // beforeCall runs even when no dialer app is installed.
        beforeCall()
        val intent = Intent(Intent.ACTION_DIAL)
        val countryInfo = LocaleUtils.fromLocale(Locale.getDefault())
        Uri.parse("tel: " + countryInfo.phoneNumber).also { intent.data = it }
        try {
            context.startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
        }
    }
}
