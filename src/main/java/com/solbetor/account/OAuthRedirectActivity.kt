package com.solbetor.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import auth.AuthStateManager
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationManagementActivity

/**
 * The purpose of this Activity is to be the target of the Android intent which is invoked by
 * a browser in order to complete the OAuth log in flow. This activity will just forward the
 * appropriate data to the AuthorizationManagementActivity that originally initiated the log in
 * flow.
 *
 * If the redirect carries no query parameters, the stored log in state is reset and this
 * activity finishes.
 */
class OAuthRedirectActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uri = intent.data
        // Only a redirect with query parameters is forwarded. A missing URI or one without
        // parameters falls through to the state reset below.
        if (uri != null && uri.queryParameterNames.isNotEmpty()) {
            val uriData = intent.data
            val intentData = Intent(this, AuthorizationManagementActivity::class.java)
            intentData.data = uriData
            // CLEAR_TOP with SINGLE_TOP delivers the URI to the AuthorizationManagementActivity
            // already on the stack instead of starting a second copy.
            intentData.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intentData)
            finish()
            return
        }

        // Nothing to forward: reset the processing state, keeping the known configuration.
        val stateManager = AuthStateManager.getInstance(this)
        val authState = stateManager.getAuthState()
        // The registration response's configuration takes precedence over the stored service
        // configuration. If both are null, the state is reset to an empty AuthState.
        val config = if (authState.lastRegistrationResponse != null)
            authState.lastRegistrationResponse!!.request.configuration
        else
            authState.authorizationServiceConfiguration

        stateManager.saveAuthState(if (config != null) AuthState(config) else AuthState())
        finish()

    }

}
