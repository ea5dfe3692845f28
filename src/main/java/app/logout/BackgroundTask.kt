/*
 * Fetches the signed-in user's profile when type is 0; any other type does nothing. It calls the
 * environment's user-info URL with a fresh bearer token from the auth state manager, reads the
 * whole body as UTF-8 JSON, and builds a UserInfo from the sub claim and the email-address claim.
 * Each outcome goes back to the activity through runOnUiThread: a UserInfo goes to TimeCardTask
 * type 0, and an IOException or JSONException goes to its matching notifier.
 */
package app.logout

import auth.UserInfo
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import org.json.JSONException
import org.json.JSONObject
import okio.buffer
import okio.source

/**
 * Dispatches on type: 0 fetches user info for an AuthActivity, the only type the app creates.
 */
class BackgroundTask(val type: Int, val target: Any, val argument: Any) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val authActivity = target as AuthActivity
                val authCallback = argument as AuthCallback
                var inputStream: InputStream? = null
                var httpURLConnection: HttpURLConnection? = null
                try {
                    val userInfoUrl = authActivity.config.environment.userInfoUrl.toString()
                    httpURLConnection = URL(userInfoUrl).openConnection() as HttpURLConnection
                    httpURLConnection.setRequestProperty(
                        "Authorization",
                        "Bearer " + authActivity.authStateManager.getFreshAccessToken()
                    )
                    // Redirects are not followed. For an error status of 400 or above, reading
                    // inputStream throws IOException, which the first catch reports.
                    httpURLConnection.instanceFollowRedirects = false
                    inputStream = httpURLConnection.inputStream
                    if (inputStream != null) {
                        val body =
                            inputStream.source().buffer().readString(StandardCharsets.UTF_8)
                        val jsonObject = JSONObject(body)
                        // getString throws JSONException when either claim is missing, so a
                        // partial profile is reported through JsonErrorNotifier and no account is
                        // stored.
                        val userInfo = UserInfo(
                            jsonObject.getString("sub"),
                            jsonObject.getString("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/emailaddress")
                        )
                        // Only a fully parsed UserInfo reaches TimeCardTask. With type 0,
                        // TimeCardTask stores the account, unless the activity has been destroyed
                        // by then.
                        authActivity.runOnUiThread((TimeCardTask(authActivity, authCallback, userInfo, 0)))
                    }
                } catch (e: IOException) {
                    authActivity.runOnUiThread((IoErrorNotifier(authActivity, authCallback, e)))
                } catch (e: JSONException) {
                    authActivity.runOnUiThread((JsonErrorNotifier(authActivity, authCallback, e)))
                } finally {
                    // Cleanup runs on success and on both caught failures. Any other exception
                    // still disconnects and closes here before it propagates.
                    httpURLConnection?.disconnect()
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                        // errors while closing the stream are ignored
                    }
                }
                return
            }
        }
    }
}
