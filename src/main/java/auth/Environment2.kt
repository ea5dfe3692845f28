package auth

import android.net.Uri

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
         * The identity server's address when the sign-in's setting names one (LauncherActivity
         * reads network.Network.KEY_IDENTITY_URL); null keeps each environment's own.
         */
        var identityUrl: String? = null
    }

    private val baseUrl: Uri get() = Uri.parse(identityUrl ?: baseUrlString)

    /**
     * Each getter builds a new Uri on every access.
     */
    val authorizationUrl: Uri get() = Uri.withAppendedPath(baseUrl, "/connect/authorize")
    val tokenUrl: Uri get() = Uri.withAppendedPath(baseUrl, "/connect/token")
    val signOutUrl: Uri get() = Uri.withAppendedPath(baseUrl, "/connect/endsession")
    val userInfoUrl: Uri get() = Uri.withAppendedPath(baseUrl, "/connect/userinfo")
}
