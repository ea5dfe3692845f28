/*
 * Builds the retry request after a 401 challenge, choosing between a freshly fetched access token
 * and the one already stored; a null return makes the client give up.
 */
package app.auth

import android.content.Context
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import auth.AuthStateManager

class TokenAuthenticator(context: Context) : Authenticator {

    val tokenManager: AuthStateManager = AuthStateManager.getInstance(context)

    /**
     * Synchronized so only one thread at a time compares the token and refreshes it.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        val initialToken = response.request.headers.get("Authorization")
        val accessTokenInStorage = tokenManager.getAuthState().accessToken
        // A request that carried the stored token means that token was rejected, so a fresh one is
        // fetched. A request with a different token gets the stored token without a refresh.
        val newToken =
                when (initialToken == "Bearer $accessTokenInStorage") {
                    true -> tokenManager.getFreshAccessToken()
                    else -> accessTokenInStorage
                }
                        ?: return null
        val builder = response.request.newBuilder()
        builder.header("Authorization", "Bearer $newToken")
        return builder.build()
    }
}
