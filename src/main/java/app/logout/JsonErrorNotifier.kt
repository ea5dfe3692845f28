/*
 * Runs on the UI thread and reports a user-info JSONException through the callback, unless the
 * activity is already destroyed.
 */
package app.logout

import org.json.JSONException

class JsonErrorNotifier(
    val authActivity: AuthActivity,
	val authCallback: AuthCallback, val e: JSONException) : Runnable {
    override fun run() {
		if (!authActivity.isDestroyed) {
			authCallback.reportError(e)
		}
    }
}
