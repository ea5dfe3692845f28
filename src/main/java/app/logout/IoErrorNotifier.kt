/*
 * Runs on the UI thread and reports a user-info IOException through the callback, unless the
 * activity is already destroyed.
 */
package app.logout

import java.io.IOException

class IoErrorNotifier(
    val authActivity: AuthActivity, val authCallback: AuthCallback, val e: IOException
) : Runnable {
    override fun run() {
        if (!authActivity.isDestroyed) {
            authCallback.reportError(e)
        }
    }
}
