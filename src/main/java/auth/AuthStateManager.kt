/*
 * Keeps the AppAuth state, the parsed client config and the current account in the "AuthState"
 * preferences, and refreshes access tokens by posting straight to the token endpoint.
 * getFreshAccessToken reads the config through getAuthConfig and the state through getAuthState,
 * both cached in memory after the first load. It returns the stored token while it is still valid.
 * Otherwise it performs a refresh and sends every outcome through updateAuthState, which edits the
 * shared AuthState and persists it with saveAuthState. The lock guards preference reads and writes
 * of the state, while stateRef holds the single in-memory instance.
 */
package auth

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import app.logout.LazyHolder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.Reader
import java.net.HttpURLConnection
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import java.util.regex.Pattern
import kotlin.concurrent.withLock
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import net.openid.appauth.internal.Logger
import net.openid.appauth.internal.UriUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor is private, so instances are made only through the companion's LazyHolder, which
 * receives this constructor as a reference.
 */
class AuthStateManager private constructor(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("AuthState", Context.MODE_PRIVATE)
    private val lock: ReentrantLock = ReentrantLock()
    /**
     * Stays null until the first getAuthState call. After that it always holds a non-null state,
     * because saveAuthState only stores non-null values.
     */
    private val stateRef: AtomicReference<AuthState?> = AtomicReference()
    private val accountManager = AccountManager.get(context)

    /**
     * A failed parse leaves this null, so the next getAuthConfig call tries to parse again.
     */
    var cachedConfig: AuthConfig? = null

    /**
     * Both the name and type preferences must be present. If AccountManager no longer lists an
     * account with that name and type, both preferences are cleared and null is returned.
     */
    fun getCurrentAccount(): Account? {
        val userName = preferences.getString(CURRENT_USER_NAME_PREF_KEY, null) ?: return null
        val userType = preferences.getString(CURRENT_USER_TYPE_PREF_KEY, null) ?: return null
        val accountModel = Account(userName, userType)

        return if (accountManager.getAccountsByType(userType).contains(accountModel)) accountModel
        else {
            setCurrentAccount(null)
            null
        }
    }

    fun getAuthConfig(): AuthConfig {
        if (cachedConfig == null) {
            preferences.getString("config", null)?.let {
                try {
                    cachedConfig = AuthConfig.ConfigParser.fromJson(it)
                } catch (e: JSONException) {
                    // We failed to instantiate the config from the json ...
                    // Go with null.  We'll throw an exception soon if this is null.
                }
            }
        }

        // Throws when no "config" preference exists or when it failed to parse.
        return cachedConfig ?: throw IllegalStateException("No persisted auth configuration")
    }

    /**
     * Loads lazily. The stored JSON is read under the lock, and a missing or malformed value
     * becomes a fresh AuthState. If compareAndSet fails, another thread has already published a
     * state. The loop then ends and that state is returned instead, so all callers share and
     * mutate one instance.
     */
    fun getAuthState(): AuthState {
        stateRef.get() ?: run {
            var currentState : AuthState
            lock.withLock {
                currentState = try {
                    preferences.getString("state", null)?.let {
                        AuthState.jsonDeserialize(it)
                    } ?: AuthState()
                } catch (ex: JSONException) {
                    Log.w("AuthStateManager", "Failed to deserialize stored auth state - discarding")
                    AuthState()
                }
            }

            do {
                if (stateRef.compareAndSet(null, currentState)) {
                    return currentState
                }
            }
            while(stateRef.get() == null)

            return stateRef.get()!!
        }

        return stateRef.get()!!
    }

    fun getFreshAccessToken(): String? {
        val config = getAuthConfig()
        val state = getAuthState()
        // When no expiry can be determined, whatever state.accessToken yields is returned
        // unchanged; only a null result falls through to the refresh below.
        val expirationTime: Long? = state.accessTokenExpirationTime

        var ret: String? = null

        if (expirationTime == null) {
            state.accessToken?.let {
                ret = it
            }
        }
        else if (expirationTime > System.currentTimeMillis() + 60000) {
            // The token counts as fresh only if it expires more than 60000 ms from now. For
            // example, an expiry 30 s away falls through to a refresh.
            return state.accessToken
        }

        if (ret != null) return ret

        // A refresh needs the refresh token; without it an exception is recorded and null is
        // returned.
        if (state.refreshToken != null) {
            var ex: AuthorizationException? = null
            var jsonResp : JSONObject? = null

            val serviceConfig = config.getServiceConfiguration()
            val tokenEndpoint = serviceConfig.tokenEndpoint
            val clientId = config.clientId
            // Splits on runs of spaces, so "openid  profile" becomes [openid, profile]. An empty
            // scope sends no scopes.
            val scope = if (TextUtils.isEmpty(config.scope)) null
            else Arrays.asList(*Pattern.compile(" +").split(config.scope))
            val refreshToken = state.refreshToken ?: throw IllegalStateException("grant type not specified and cannot be inferred")

            val request = TokenRequest.Builder(serviceConfig, clientId)
                .setGrantType("refresh_token")
                .setScopes(scope)
                .setRefreshToken(refreshToken)
                .build()
            val clientSecret = config.clientSecret

            var connection: HttpURLConnection?= null
            var inputStream: InputStream? = null
            try {
                // The request is built and sent by hand rather than through AppAuth's service. The
                // body is form-encoded POST parameters, with the client id and secret added as
                // plain parameters.
                inputStream = run {
                    connection = DefaultConnectionBuilder.INSTANCE.openConnection(tokenEndpoint)
                    connection!!.requestMethod = "POST"
                    connection!!.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    if (TextUtils.isEmpty(connection!!.getRequestProperty("Accept"))) connection!!.setRequestProperty("Accept", "application/json")
                    connection!!.doOutput = true
                    val parameters = request.requestParameters
                    parameters.putAll(HashMap<String, String>().apply { put("client_id", clientId); put("client_secret", clientSecret) })
                    val postParameterString = UriUtil.formUrlEncode(parameters)

                    // Form URL encoding yields ASCII, so the character length equals the byte
                    // length.
                    connection!!.setRequestProperty("Content-Length", postParameterString.length.toString())
                    val outputStream = connection!!.outputStream
                    val wr = OutputStreamWriter(outputStream)
                    wr.write(postParameterString)
                    wr.flush()
                    // Non-2xx replies are read from the error stream, so an OAuth error body can
                    // still be parsed below. A null error stream makes readStream throw
                    // IOException, which is recorded as a network error.
                    if (connection!!.responseCode >= 200 && connection!!.responseCode < 300) connection!!.inputStream else connection!!.errorStream
                }

                jsonResp = JSONObject(readStream(inputStream))
            } catch (eddddd: IOException) {
                Logger.getInstance().log(Log.DEBUG, eddddd, "Failed to complete exchange request")
                ex = AuthorizationException.fromTemplate(AuthorizationException.GeneralErrors.NETWORK_ERROR, eddddd)
            } catch (eee: JSONException) {
                Logger.getInstance().log(Log.DEBUG, eee, "Failed to complete exchange request")
                ex = AuthorizationException.fromTemplate(AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR, eee)
            }
            finally {
                try {
                    inputStream?.close()
                } catch (ignoredddddd: IOException) {
                    // ignore
                }
                connection?.disconnect()
            }

            // The three branches are mutually exclusive. A transport or parse failure is stored as
            // an exception, a reply carrying "error" becomes an OAuth exception, and anything else
            // is treated as a token response.
            if (ex != null) {
                updateAuthState(response=null, exception = ex)
            }
            else if (jsonResp == null || jsonResp.has("error")) {
                // error response
                val exception = try {
                    val error = jsonResp?.getString("error")
                    val errorDesc = jsonResp?.optString("error_description")
                    val errorUri = jsonResp?.optString("error_uri")?.let { Uri.parse(it) }

                    // Maps the server's error code to AppAuth's token-request error constant
                    // before building the exception.
                    val type = AuthorizationException.TokenRequestErrors.byString(error)

                    AuthorizationException.fromOAuthTemplate(type, error, errorDesc, errorUri)
                }
                catch (jsonEx: JSONException) {
                    AuthorizationException.fromTemplate(AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR, jsonEx)
                }

                updateAuthState(null, exception)
            }
            else {
                // Success!
                val response = try {
                    // ret is taken from the parsed response so the new token can be returned after
                    // the state is saved.
                    TokenResponse.Builder(request).fromResponseJson(jsonResp).build()
                        .apply { ret = accessToken }
                }
                catch (jsonEx: JSONException) {
                    // A 2xx body that is not a valid token response is recorded as a
                    // deserialization error, and null is returned.
                    updateAuthState(null, AuthorizationException.fromTemplate(AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR, jsonEx))
                    return null
                }
                Logger.debug("Token exchange with " + tokenEndpoint.toString() + " completed")

                // The state is saved before ret is returned, so a later getAuthState already sees
                // the new token.
                updateAuthState(response, null)

                return ret
            }
        }
        else {
            // With no refresh token, a CLIENT_ERROR is recorded and the method returns null.
            updateAuthState(response = null, AuthorizationException.fromTemplate(AuthorizationException.AuthorizationRequestErrors.CLIENT_ERROR, IllegalStateException("No refresh token available and token has expired")))
        }

        return null
    }

    /**
     * Only the preference write happens under the lock, and apply() commits it asynchronously. The
     * in-memory reference is updated afterwards, outside the lock.
     */
    fun saveAuthState(value: AuthState) {
        lock.withLock {
            preferences.edit().apply {
                putString("state", value.jsonSerializeString())
                apply()
            }
        }
        stateRef.set(value)
    }

    /**
     * A non-null account is registered with AccountManager with an empty password, and its result
     * is ignored. Passing null writes null for both keys, which removes them, so getCurrentAccount
     * then returns null.
     */
    fun setCurrentAccount(user: Account?) {
        user?.let {
            accountManager.addAccountExplicitly(it, "", null)
        }
        preferences.edit()
            .putString(CURRENT_USER_NAME_PREF_KEY, user?.name)
            .putString(CURRENT_USER_TYPE_PREF_KEY, user?.type)
            .apply()
    }


    /**
     * Exactly one of response and exception must be non-null. Any stored error is cleared first,
     * and a new exception is kept only when it is a token error. On success the response replaces
     * the last token response, and scope and refresh token are overwritten only when present, so
     * an omitted refresh token keeps the old one.
     */
    private fun updateAuthState(
        response: TokenResponse?,
        exception: AuthorizationException?) {
        // Edits the shared instance from getAuthState in place, then persists it.
        val newState = getAuthState()

        // update the authorization state, making the response appropriately mutually exclusive of the
        // authorization exception
        newState.update(response, exception)

        saveAuthState(newState)
    }

    companion object : LazyHolder<AuthStateManager, Context>(::AuthStateManager) {
        /**
         * Preference keys under which the current account's name and type are stored;
         * getCurrentAccount needs both.
         */
        const val CURRENT_USER_NAME_PREF_KEY = "_current_user_name_pref_key"
        const val CURRENT_USER_TYPE_PREF_KEY = "_current_user_type_pref_key"

        @Throws(IOException::class)
        private fun readStream(stream: InputStream?): String {
            if (stream == null) {
                throw IOException("Input stream must not be null")
            }
            val reader: Reader = BufferedReader(InputStreamReader(stream))

            val buffer = CharArray(1024)
            val jsonBuilder = StringBuilder()
            var n: Int
            while (reader.read(buffer).also { n = it } != -1) {
                jsonBuilder.append(buffer, 0, n)
            }

            return jsonBuilder.toString()
        }
    }
}
