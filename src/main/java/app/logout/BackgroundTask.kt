package app.logout

import app.callback.ProvidedResult
import app.provider.ResultProvider
import app.result.ResultCollector
import app.result.ResultItem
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
 * Dispatches on type: 0 fetches user info for an AuthActivity, 1 adds an item to a
 * ResultCollector, and any other value delivers a result to a ResultProvider.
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
                    // Redirects are not followed, so the bearer token is sent only to the
                    // configured user info URL.
                    httpURLConnection.instanceFollowRedirects = false
                    inputStream = httpURLConnection.inputStream
                    if (inputStream != null) {
                        val body =
                            inputStream.source().buffer().readString(StandardCharsets.UTF_8)
                        val jsonObject = JSONObject(body)
                        val userInfo = UserInfo(
                            jsonObject.getString("sub"),
                            jsonObject.getString("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/emailaddress")
                        )
                        // Success and both error paths hand back through runOnUiThread, so
                        // callbacks never run on this thread.
                        authActivity.runOnUiThread((TimeCardTask(authActivity, authCallback, userInfo, 0)))
                    }
                } catch (e: IOException) {
                    authActivity.runOnUiThread((IoErrorNotifier(authActivity, authCallback, e)))
                } catch (e: JSONException) {
                    authActivity.runOnUiThread((JsonErrorNotifier(authActivity, authCallback, e)))
                } finally {
                    // The connection is disconnected before the stream is closed, and a close
                    // failure is swallowed so it can't replace the earlier outcome.
                    httpURLConnection?.disconnect()
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                        // errors while closing the stream are ignored
                    }
                }
                return
            }
            1 -> {
                (target as ResultCollector).k.add(argument as ResultItem)
                return
            }
        }
        val resultProvider = target as ResultProvider
        val providedResult = argument as ProvidedResult
        // The result may be provided only once, and a second call throws before touching the
        // callback.
        if (resultProvider.result !== ResultProvider.UNSET) {
            throw IllegalStateException("provide() can be called only once.")
        }
        // Taking the callback, clearing it and storing the result together under the lock means
        // the callback is handed out at most once and is invoked outside the lock.
        val resultCallback = synchronized(resultProvider) {
            val callback = resultProvider.callback
            resultProvider.callback = null
            resultProvider.result = providedResult
            callback
        }
        resultCallback.onResult(providedResult)
    }
}
