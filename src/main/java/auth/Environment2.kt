package auth

import android.content.SharedPreferences
import android.net.Uri
import network.Network

enum class Environment2(val environment: String, private val baseUrlString: String) {
    DEVELOPMENT("DEVELOPMENT", "https://dev-identity.example"),
    STAGING("STAGING", "https://staging-identity.example"),
    PRODUCTION("PRODUCTION", "https://identity.example")
    ;

    companion object {
        /**
         * Keyed by each constant's environment string and filled once from values(), so config
         * lookups must match these names exactly, case included.
         */
        val map = LinkedHashMap<String, Environment2>()

        init {
            values().forEach {
                map[it.environment] = it
            }
        }

        /**
         * The hosts' settings (network.Network's preferences), handed over by the app's start
         * (HCSSMobileApp), so every process has them. The identity server's address is read from
         * them when used, as the backend's is; when they name none, each environment keeps its own.
         */
        var settings: SharedPreferences? = null
    }

    private val baseUrl: Uri get() = Uri.parse(settings?.getString(Network.KEY_IDENTITY_URL, null) ?: baseUrlString)

    /**
     * Each getter builds a new Uri on every access.
     */
    val authorizationUrl: Uri get() = Uri.withAppendedPath(baseUrl, "/connect/authorize")
    val tokenUrl: Uri get() = Uri.withAppendedPath(baseUrl, "/connect/token")
    val signOutUrl: Uri get() = Uri.withAppendedPath(baseUrl, "/connect/endsession")
    val userInfoUrl: Uri get() = Uri.withAppendedPath(baseUrl, "/connect/userinfo")
}
