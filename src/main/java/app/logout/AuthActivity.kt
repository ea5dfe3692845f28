package app.logout

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import app.exchange.TokenExchangeCallback
import auth.AuthConfig
import auth.AuthStateManager
import auth.UserInfo
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ClientSecretPost
import org.json.JSONObject
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Base activity for the authorization-code flow. Subclasses supply the config and handle errors.
 */
abstract class AuthActivity : Activity() {

    lateinit var config: AuthConfig

    lateinit var authStateManager: AuthStateManager

    lateinit var executor: ExecutorService

    lateinit var authService: AuthorizationService

    abstract fun createConfig(): AuthConfig

    abstract fun handleAuthError(authState: AuthState, ex: Exception)


    /**
     * With a null userInfo nothing is stored; otherwise the account is named by the user name.
     */
    open fun storeAccount(authState: AuthState, userInfo: UserInfo?) {
        userInfo?.apply {
            val account = Account(userInfo.userName, "com.solbetor.hcssmobile")
            authStateManager.setCurrentAccount(account)
        }
    }

    public final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the result of the request started in onPostCreate, which uses this same code, is
        // handled.
        if (requestCode != 10017) return

        // Malformed JSON in either extra throws IllegalArgumentException instead of being treated
        // as absent.
        val response = AuthorizationResponse.fromIntent(data)
        val ex = AuthorizationException.fromIntent(data)

        val authState = authStateManager.getAuthState()
        // The intent must carry exactly one of a response or an exception; both or neither fails
        // here. Only authorization errors are kept on the auth state; a successful response
        // clears the other stored state fields before the new response is kept.
        authState.update(response, ex)

        // The state is saved before the token exchange starts, so the response persists whatever
        // the exchange does.
        authStateManager.saveAuthState(authState)

        // The exchange runs only for RESULT_OK with a response. Otherwise a present exception goes
        // to handleAuthError below.
        if (resultCode == RESULT_OK && response != null) {
            // A missing authorization code throws IllegalStateException before any request is
            // sent.
            val tokenRequest = response.createTokenExchangeRequest()
            val clientAuthentication = ClientSecretPost(config.clientSecret)
            val callback = TokenExchangeCallback(this, 1)
            // After onDestroy has disposed the service, new exchanges are refused.
            authService.performTokenRequest(tokenRequest, clientAuthentication, callback)
            // Returning here skips the error branch, which is fine because a non-null response
            // means ex is null.
            return

        }
        if (ex != null) {
            authStateManager.getAuthState().apply {
                handleAuthError(this, ex)
            }
        }
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // config must be set before the manager receives it and before onPostCreate reads it.
        config = createConfig()
        val manager = AuthStateManager.getInstance(this)
        authStateManager = manager
        manager.cachedConfig = config
        val json = JSONObject()
        json.put("environment", config.environment.environment)
        json.put("clientId", config.clientId)
        json.put("clientSecret", config.clientSecret)
        json.put("redirectUri", config.redirectUri)
        json.put("logoutRedirectUri", config.logoutRedirectUri)
        json.put("scope", config.scope)
        json.put("phoneLoginOptions", config.phoneLoginOptions.value)
        // The current config is rewritten to the manager's prefs on every create.
        manager.preferences.edit().putString("config", json.toString()).apply()

        authService = AuthorizationService(this)
        // A single thread, so queued tasks run one at a time in the order they were submitted.
        executor = Executors.newSingleThreadExecutor()
    }


    public final override fun onDestroy() {
        // Disposing unbinds the custom tab service once; a disposed service refuses new requests.
        authService.dispose()

        // shutdownNow interrupts the running task, and queued tasks never run.
        executor.shutdownNow()

        super.onDestroy()
    }


    public final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // When the state is already authorized and an account is stored, the login flow is
        // skipped.
        val authorized = authStateManager.getAuthState().isAuthorized
        if (authorized and (authStateManager.getCurrentAccount() != null)) {
            storeAccount(authStateManager.getAuthState(), null)
            return
        }

        val serviceConfiguration = config.getServiceConfiguration()
        // The builder adds a random state and nonce and a PKCE code verifier with its S256
        // challenge. An empty scope sends no scopes at all.
        val authRequest = AuthorizationRequest.Builder(serviceConfiguration, config.clientId, "code", config.redirectUri)
            .setScope(config.scope)
            .setAdditionalParameters(config.getAdditionalParameters())
            .build()

        val intent = authService.getAuthorizationRequestIntent(authRequest)
        // The result returns to onActivityResult under request code 10017.
        startActivityForResult(intent, 10017)

        // Both animations are zero, so no transition plays when the authorization screen opens.
        overridePendingTransition(0, 0)
    }

}
