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
import net.openid.appauth.AuthorizationManagementActivity
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.regex.Pattern

/**
 * Base activity for the authorization-code flow. Subclasses supply the config and handle errors.
 */
abstract class AuthActivity : Activity() {

    lateinit var config: AuthConfig

    lateinit var authStateManager: AuthStateManager

    lateinit var executor: ExecutorService

    lateinit var authService: net.openid.appauth.c_2

    abstract fun createConfig(): AuthConfig

    abstract fun handleAuthError(authState: net.openid.appauth.a_2, ex: Exception)


    /**
     * With a null userInfo nothing is stored; otherwise the account is named by the user name.
     */
    open fun storeAccount(authState: net.openid.appauth.a_2, userInfo: UserInfo?) {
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
        val response = if (!data.hasExtra("net.openid.appauth.AuthorizationResponse")) {
            null
        } else {
            try {
                val stringExtra = data.getStringExtra("net.openid.appauth.AuthorizationResponse")
                Ak.h_2.k(JSONObject(stringExtra))
            } catch (e: JSONException) {
                throw IllegalArgumentException("Intent contains malformed auth response", e)
            }
        }
        val ex = if (!data.hasExtra("net.openid.appauth.AuthorizationException")) {
            null
        } else {
            try {
                val stringExtra = data.getStringExtra("net.openid.appauth.AuthorizationException")
                Ak.p_2.e(stringExtra, "jsonStr cannot be null or empty")
                net.openid.appauth.b_2.e(JSONObject(stringExtra))
            } catch (e: JSONException) {
                throw IllegalArgumentException("Intent contains malformed exception data", e)
            }
        }

        val authState = authStateManager.getAuthState()
        // The intent must carry exactly one of a response or an exception; both or neither fails
        // here.
        Ak.p_2.d("exactly one of authResponse or authException should be non-null", (response != null) xor (ex != null))
        if (ex != null) {
            // only authorization errors are kept on the auth state
            if (ex.f == 1) {
                authState.g = ex
            }
        } else {
            // A successful response clears the other stored state fields before the new response
            // is kept.
            authState.d = response
            authState.c = null
            authState.e = null
            authState.a = null
            authState.g = null
            authState.b = response!!.i ?: response.b.i
        }

        // The state is saved before the token exchange starts, so the response persists whatever
        // the exchange does.
        authStateManager.saveAuthState(authState)

        // The exchange runs only for RESULT_OK with a response. Otherwise a present exception goes
        // to handleAuthError below.
        if (resultCode == RESULT_OK && response != null) {
            val service = authService
            val additionalParameters = Collections.emptyMap<String, String>()
            Ak.p_2.f(additionalParameters, "additionalExchangeParameters cannot be null")
            // A missing authorization code or redirect URI throws IllegalStateException before any
            // request is sent.
            val code = response.e
                ?: throw IllegalStateException("authorizationCode not available for exchange request")
            val request = response.b
            val serviceConfiguration = request.a
            val clientId = request.b
            Ak.p_2.e(clientId, "clientId cannot be null or empty")
            LinkedHashMap<String, String>()
            Ak.p_2.e("authorization_code", "grantType cannot be null or empty")
            val redirectUri = request.h
            if (redirectUri != null) {
                Ak.p_2.f(redirectUri.scheme, "redirectUri must have a scheme")
            }
            val codeVerifier = request.l
            if (codeVerifier != null) {
                Ak.l_2.a(codeVerifier)
            }
            Ak.p_2.g(code, "authorization code must not be empty")
            val parameters = Ak.a_2.b(additionalParameters, Ak.t_2.k)
            val nonce = request.k
            // An empty nonce is sent as null.
            val tokenNonce = if (TextUtils.isEmpty(nonce)) null else nonce
            if (redirectUri == null) {
                throw IllegalStateException("no redirect URI specified on token request for code exchange")
            }
            val tokenRequest = Ak.t_2(
                serviceConfiguration, clientId, tokenNonce, "authorization_code", redirectUri, null, code, null,
                codeVerifier, Collections.unmodifiableMap(parameters)
            )
            val clientAuthentication = Ak.k_2()
            clientAuthentication.f = config.clientSecret
            val callback = TokenExchangeCallback(this, 1)
            // After onDestroy has disposed the service, new exchanges are refused.
            if (service.e) {
                throw IllegalStateException("Service has been disposed and rendered inoperable")
            }
            Dk.a_2.h("Initiating code exchange request to %s", serviceConfiguration.b)
            val appAuthConfiguration = service.b
            net.openid.appauth.c_2.a_2(tokenRequest, clientAuthentication, callback, appAuthConfiguration.a).execute()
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
        manager.config = config
        val json = JSONObject()
        json.put("environment", config.environment.environment)
        json.put("clientId", config.clientId)
        json.put("clientSecret", config.clientSecret)
        json.put("redirectUri", config.redirectUri)
        json.put("logoutRedirectUri", config.logoutRedirectUri)
        json.put("scope", config.scope)
        json.put("phoneLoginOptions", config.phoneLoginOptions.value)
        // The current config is rewritten to the manager's prefs on every create.
        manager.prefs.edit().putString("config", json.toString()).apply()

        authService = net.openid.appauth.c_2(this)
        // A single thread, so queued tasks run one at a time in the order they were submitted.
        executor = Executors.newSingleThreadExecutor()
    }


    public final override fun onDestroy() {
        val service = authService
        if (!service.e) {
            val customTabManager = service.c
            // Unbinding and clearing happen under the tab manager's lock; setting the disposed
            // flag afterwards keeps this from running twice.
            synchronized(customTabManager) {
                if (customTabManager.d != null) {
                    val context = customTabManager.a.get()
                    context?.unbindService(customTabManager.d)
                    customTabManager.b.set(null)
                    Dk.a_2.h("CustomTabsService is disconnected")
                }
            }
            service.e = true
        }

        // shutdownNow interrupts the running task, and queued tasks never run.
        executor.shutdownNow()

        super.onDestroy()
    }


    public final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // When the state is already authorized and an account is stored, the login flow is
        // skipped.
        val authorized = authStateManager.getAuthState().b()
        if (authorized and (authStateManager.getCurrentAccount() != null)) {
            storeAccount(authStateManager.getAuthState(), null)
            return
        }

        val serviceConfiguration = config.getAuthServiceConfiguration()
        HashMap<String, String>()
        val clientId = config.clientId
        Ak.p_2.e(clientId, "client ID cannot be null or empty")
        Ak.p_2.e("code", "expected response type cannot be null or empty")
        val redirectUri = config.redirectUri
        val state = Ak.f_2.b()
        if (state != null) {
            Ak.p_2.e(state, "state cannot be empty if defined")
        }
        val nonce = Ak.f_2.b()
        if (nonce != null) {
            Ak.p_2.e(nonce, "nonce cannot be empty if defined")
        }
        val random = SecureRandom()
        // 64 random bytes from SecureRandom form the PKCE code verifier.
        val bytes = ByteArray(64)
        random.nextBytes(bytes)
        var codeVerifier: String? = Base64.encodeToString(bytes, 11)
        val codeChallenge: String?
        val codeChallengeMethod: String?
        if (codeVerifier != null) {
            Ak.l_2.a(codeVerifier)
            // The challenge is the base64 SHA-256 of the verifier's ISO-8859-1 bytes. Without
            // SHA-256 the verifier itself becomes the challenge.
            codeChallenge = try {
                val digest = MessageDigest.getInstance("SHA-256")
                digest.update((codeVerifier as java.lang.String).getBytes("ISO_8859_1"))
                Base64.encodeToString(digest.digest(), 11)
            } catch (e: NoSuchAlgorithmException) {
                Dk.a_2.k("SHA-256 is not supported on this device! Using plain challenge", e)
                codeVerifier
            } catch (e: UnsupportedEncodingException) {
                val args = arrayOf<Any?>(e)
                Dk.a_2.i().j(6, null, "ISO-8859-1 encoding not supported on this device!", args)
                throw IllegalStateException("ISO-8859-1 encoding not supported", e)
            }
            // The method is probed separately so that it matches the challenge: S256 when SHA-256
            // exists, plain otherwise.
            var method = "plain"
            try {
                MessageDigest.getInstance("SHA-256")
                method = "S256"
            } catch (e: NoSuchAlgorithmException) {
                // SHA-256 missing: the plain method stays
            }
            codeChallengeMethod = method
        } else {
            codeVerifier = null
            codeChallenge = null
            codeChallengeMethod = null
        }
        val scope = config.scope
        val scopes = if (TextUtils.isEmpty(scope)) {
            null
        } else {
            // Splits on runs of spaces, so "openid  profile" gives two scopes. An empty scope
            // sends no scopes at all.
            val parts = Pattern.compile(" +").split(scope)
            Ak.c_2.i(Arrays.asList(*(parts ?: emptyArray<String>())))
        }
        val additionalParameters = Ak.a_2.b(config.additionalParameters(), Ak.g_2.s)
        val authRequest = Ak.g_2(
            serviceConfiguration, clientId, "code", redirectUri, null, null, null, null, scopes, state, nonce,
            codeVerifier, codeChallenge, codeChallengeMethod, null, null, null,
            Collections.unmodifiableMap(HashMap(additionalParameters))
        )

        val service = authService
        val intent = service.b(authRequest, service.a().a())
        // The result returns to onActivityResult under request code 10017.
        startActivityForResult(
            AuthorizationManagementActivity.Z(service.a, authRequest, intent), 10017
        )

        // Both animations are zero, so no transition plays when the authorization screen opens.
        overridePendingTransition(0, 0)
    }

}
