package auth

import Ak.c_2
import Ak.p_2
import Ak.t_2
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
import net.openid.appauth.a_2
import net.openid.appauth.b_2
import net.openid.appauth.e_2
import org.json.JSONException
import org.json.JSONObject

class AuthStateManager private constructor(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences("AuthState", Context.MODE_PRIVATE)
    private val lock: ReentrantLock = ReentrantLock()
    private val stateRef: AtomicReference<a_2?> = AtomicReference()
    private val accountManager = AccountManager.get(context)

    private var cachedConfig: AuthConfig? = null

    /**
     * The stored user is returned only if AccountManager still holds that exact account; otherwise
     * both keys are cleared so later calls return null early.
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
        // Parsed once and cached. After a parse failure the cache stays null, so every call
        // re-reads and re-parses before throwing.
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

        return cachedConfig ?: throw IllegalStateException("No persisted auth configuration")
    }

    fun getAuthState(): a_2 {
        // Corrupt stored JSON gives a fresh empty state instead of an exception. Reading happens
        // under the lock, but publishing goes through compareAndSet, so a state set meanwhile by
        // saveAuthState or another thread wins.
        stateRef.get() ?: run {
            var currentState : a_2
            lock.withLock {
                currentState = try {
                    preferences.getString("state", null)?.let {
                        a_2.c(it)
                    } ?: a_2()
                } catch (ex: JSONException) {
                    Log.w("AuthStateManager", "Failed to deserialize stored auth state - discarding")
                    a_2()
                }
            }

            // compareAndSet fails only when a value is already present, so the loop ends and that
            // existing value is returned instead of the one just read.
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
        // When no expiry can be determined, whatever state.a() yields is returned unchanged; only
        // a null result falls through to the refresh below.
        val expirationTime: Long? = if (state.g != null) {
            null
        } else if (state.e?.c != null) {
            state.e.d
        } else if (state.d?.f != null) {
            state.d.g
        } else {
            null
        }

        var ret: String? = null

        if (expirationTime == null) {
            state.a()?.let {
                ret = it
            }
        }
        else if (expirationTime > System.currentTimeMillis() + 60000) {
            return state.a()
        }

        if (ret != null) return ret

        // A refresh needs state.a; without it an exception is recorded and null is returned.
        if (state.a != null) {
            var ex: b_2? = null
            var jsonResp : JSONObject? = null

            val serviceConfig = config.getServiceConfiguration()
            val tokenEndpoint = serviceConfig.b
            val clientId = config.clientId
            p_2.e(clientId, "clientId cannot be null or empty")
            val additionalParameters = LinkedHashMap<String, String>()
            // Scope is split on runs of spaces, so "openid  profile" becomes ["openid",
            // "profile"]; an empty scope sends none.
            val scope = if (TextUtils.isEmpty(config.scope)) null
            else c_2.i(Arrays.asList(*Pattern.compile(" +").split(config.scope)))
            val refreshToken = state.a ?: throw IllegalStateException("grant type not specified and cannot be inferred")
            p_2.e(refreshToken, "refresh token cannot be empty if defined")

            val request = t_2(
                serviceConfig,
                clientId,
                null,
                "refresh_token",
                null,
                scope,
                null,
                refreshToken,
                null,
                Collections.unmodifiableMap(additionalParameters))
            val clientSecret = config.clientSecret

            var connection: HttpURLConnection?= null
            var inputStream: InputStream? = null
            try {
                inputStream = run {
                    connection = Ck.b_2.a.a(tokenEndpoint)
                    connection!!.requestMethod = "POST"
                    connection!!.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    if (TextUtils.isEmpty(connection!!.getRequestProperty("Accept"))) connection!!.setRequestProperty("Accept", "application/json")
                    connection!!.doOutput = true
                    val parameters = request.a()
                    // Client id and secret travel in the form body, not in an Authorization
                    // header.
                    parameters.putAll(HashMap<String, String>().apply { put("client_id", clientId); put("client_secret", clientSecret) })
                    val postParameterString = Dk.b_2.b(parameters)

                    connection!!.setRequestProperty("Content-Length", postParameterString.length.toString())
                    val outputStream = connection!!.outputStream
                    val wr = OutputStreamWriter(outputStream)
                    wr.write(postParameterString)
                    wr.flush()
                    // Non-2xx responses are read from the error stream so the server's JSON error
                    // body is still parsed below.
                    if (connection!!.responseCode >= 200 && connection!!.responseCode < 300) connection!!.inputStream else connection!!.errorStream
                }

                jsonResp = JSONObject(readStream(inputStream))
            } catch (eddddd: IOException) {
                Dk.a_2.i().j(Log.DEBUG, eddddd, "Failed to complete exchange request")
                ex = b_2.f(b_2.b_3.c, eddddd)
            } catch (eee: JSONException) {
                Dk.a_2.i().j(Log.DEBUG, eee, "Failed to complete exchange request")
                ex = b_2.f(b_2.b_3.d, eee)
            }
            finally {
                try {
                    inputStream?.close()
                } catch (ignoredddddd: IOException) {
                    // ignore
                }
                connection?.disconnect()
            }

            if (ex != null) {
                updateAuthState(response=null, exception = ex)
            }
            else if (jsonResp == null || jsonResp.has("error")) {
                // error response
                val exception = try {
                    val error = jsonResp?.getString("error")
                    val errorDesc = jsonResp?.optString("error_description")
                    val errorUri = jsonResp?.optString("error_uri")?.let { Uri.parse(it) }

                    val type = error?.let { b_2.c_2.b.get(it) }
                            ?: b_2.c_2.a

                    b_2(type.f, type.s,  error ?: type.A,  errorDesc ?: type.f0, errorUri ?: type.t0, null)
                }
                catch (jsonEx: JSONException) {
                    b_2.f(b_2.b_3.d, jsonEx)
                }

                updateAuthState(null, exception)
            }
            else {
                // Success!
                val response = try {
                    val reqBld = e_2.a_2(request)
                    reqBld.a(jsonResp)
                    // ret is taken from the parsed builder so the new token can be returned after
                    // the state is saved.
                    reqBld.c.apply { ret = this }

                    e_2(reqBld.a, reqBld.b, reqBld.c, reqBld.d, reqBld.e, reqBld.f, reqBld.g, reqBld.h)
                }
                catch (jsonEx: JSONException) {
                    // A success body that fails to parse is recorded as an error and null is
                    // returned.
                    updateAuthState(null, b_2.f(b_2.b_3.d, jsonEx))
                    return null
                }
                Dk.a_2.h("Token exchange with " + tokenEndpoint.toString() + " completed")

                updateAuthState(response, null)

                return ret
            }
        }
        else {
            updateAuthState(response = null, b_2.f(b_2.a_2.b, IllegalStateException("No refresh token available and token has expired")))
        }

        return null
    }

    /**
     * apply() writes asynchronously; stateRef is set right after, so getAuthState sees the new
     * value before the disk write finishes.
     */
    fun saveAuthState(value: a_2) {
        lock.withLock {
            preferences.edit().apply {
                putString("state", value.d())
                apply()
            }
        }
        stateRef.set(value)
    }

    fun setCurrentAccount(user: Account?) {
        user?.let {
            // Passing null adds no account and removes both stored keys, since putString with null
            // removes the entry.
            accountManager.addAccountExplicitly(it, "", null)
        }
        preferences.edit()
            .putString(CURRENT_USER_NAME_PREF_KEY, user?.name)
            .putString(CURRENT_USER_TYPE_PREF_KEY, user?.type)
            .apply()
    }


    /**
     * Exactly one of response and exception must be non-null. Any stored error is cleared first,
     * and a new exception is kept only when its f is 2. On success the response replaces state.e,
     * and scope and refresh token are overwritten only when present, so an omitted refresh token
     * keeps the old one.
     */
    private fun updateAuthState(
        response: e_2?,
        exception: b_2?) {
        val newState = getAuthState()

        p_2.d(
            "exactly one of tokenResponse or authException should be non-null",
            (exception != null) xor (response != null))

        // update the authorization state, making the response appropriately mutually exclusive of the
        // authorization exception
        newState.g?.let { error ->
            Dk.a_2.k("AuthState.update should not be called in an error state (%s)," +
                    " call updatewith the result of the fresh authorization response first",
                error)
            newState.g = null
        }
        exception?.let {
            // only exceptions of type 2 are kept in the state
            if (it.f == 2) {
                newState.g = it
            }
        } ?: run {
            newState.e = response
            response!!.g?.let { scope ->
                newState.b = scope
            }

            response.f?.let { refreshToken ->
                newState.a = refreshToken
            }
        }

        saveAuthState(newState)
    }

    companion object : LazyHolder<AuthStateManager, Context>(::AuthStateManager) {
        const val CURRENT_USER_NAME_PREF_KEY = "_current_user_name_pref_key"
        const val CURRENT_USER_TYPE_PREF_KEY = "_current_user_type_pref_key"

        @Throws(IOException::class)
        private fun readStream(stream: InputStream?): String {
            // A null stream is raised as IOException so the caller's IO catch records it.
            if (stream == null) {
                throw IOException("Input stream must not be null")
            }
            // Without an explicit charset the platform default is used, which is UTF-8 on Android.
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
