/*
 * Holds the OAuth client settings read from a JSON string and turns them into AppAuth's service
 * configuration and extra authorization parameters. Endpoints come from the Environment2 value,
 * and the phone-login mode decides whether an acr_values parameter is sent.
 */
package auth

import net.openid.appauth.AuthorizationServiceConfiguration
import android.net.Uri
import java.util.Collections
import org.json.JSONException
import org.json.JSONObject

open class AuthConfig(
    val environment: Environment2,
    val clientId: String,
    val clientSecret: String,
    val redirectUri: Uri,
    val logoutRedirectUri: Uri,
    val scope: String,
    val phoneLoginOptions: TelephonyAccountMode
) {
    /**
     * A when without an else branch, so every TelephonyAccountMode value must be handled here.
     * DISALLOWED gives null, meaning no extra parameters. Both enabled modes give a one-entry map
     * from acr_values to that mode's acrValue.
     */
    open fun getAdditionalParameters() : Map<String, String>? {
        return when(phoneLoginOptions) {
            TelephonyAccountMode.DISALLOWED -> null
            TelephonyAccountMode.ENABLED_AS_SECONDARY, TelephonyAccountMode.ENABLED_AS_PRIMARY -> {
                Collections.singletonMap("acr_values", phoneLoginOptions.acrValue)
            }
        }
    }

    /**
     * The third argument, the registration endpoint, is null. Environment2's URL getters re-read
     * the identity URL setting on every access, so each call reflects the current override.
     */
    fun getServiceConfiguration() : AuthorizationServiceConfiguration {
        // Endpoints are taken from the environment, not from the stored JSON
        return AuthorizationServiceConfiguration(
            environment.authorizationUrl,
            environment.tokenUrl,
            null,
            environment.signOutUrl
        )
    }

    object ConfigParser {
        @Throws(JSONException::class)
        fun fromJson(configJson: String) : AuthConfig {
            val json = JSONObject(configJson)

            // Any missing key makes getString throw JSONException. An unknown environment name
            // falls back to PRODUCTION, and an unknown phone mode falls back to
            // ENABLED_AS_SECONDARY.
            return AuthConfig(
                Environment2.map[json.getString("environment")] ?: Environment2.PRODUCTION,
                json.getString("clientId"),
                json.getString("clientSecret"),
                Uri.parse(json.getString("redirectUri")),
                Uri.parse(json.getString("logoutRedirectUri")),
                json.getString("scope"),
                TelephonyAccountMode.valueMap[json.getString("phoneLoginOptions")] ?: TelephonyAccountMode.ENABLED_AS_SECONDARY)
        }
    }
}
