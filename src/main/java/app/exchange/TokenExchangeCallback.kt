package app.exchange

import app.logout.AuthActivity
import app.logout.AuthCallback
import app.logout.BackgroundTask
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

/**
 * Receives the result of AuthActivity's code exchange (kind 1): the result is kept on the auth
 * state, then the user info is fetched on the activity's executor, or the error is handed to
 * handleAuthError.
 */
class TokenExchangeCallback(val target: Any, val kind: Int) : AuthorizationService.TokenResponseCallback {

    override fun onTokenRequestCompleted(response: TokenResponse?, ex: AuthorizationException?) {
        val authActivity = target as AuthActivity
        val authState = authActivity.authStateManager.getAuthState()
        authState.update(response, ex)
        authActivity.authStateManager.saveAuthState(authState)
        if (response != null) {
            authActivity.executor.submit(BackgroundTask(0, authActivity, AuthCallback(authActivity)))
        } else if (ex != null) {
            authActivity.handleAuthError(authState, ex)
        }
    }
}
