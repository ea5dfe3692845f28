package com.solbetor.hcssmobile

import android.accounts.Account
import android.content.Context
import android.net.Uri
import auth.AuthStateManager
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.robolectric.Robolectric

/**
 * The state the app holds once AppAuth's browser step and token exchange are done (they can't run
 * here): an authorized AuthState saved, and the account stored as AuthActivity.storeAccount does.
 * AuthStateManager is a process-wide holder, so a signed-out test clears both.
 */
object SignIn {
    fun signIn(context: Context, name: String = "tester"): Account {
        // the login screen's onCreate persists its auth configuration, as before the browser step
        Robolectric.buildActivity(LauncherActivity::class.java).create()
        val config = AuthorizationServiceConfiguration(
            Uri.parse("http://127.0.0.1/connect/authorize"), Uri.parse("http://127.0.0.1/connect/token"))
        val request = TokenRequest.Builder(config, "client").setGrantType(GrantTypeValues.REFRESH_TOKEN)
            .setRefreshToken("refresh").build()
        val state = AuthState(config)
        state.update(TokenResponse.Builder(request).setAccessToken("access")
            .setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000).build(), null)
        val manager = AuthStateManager.getInstance(context)
        manager.saveAuthState(state)
        val account = Account(name, "com.solbetor.hcssmobile")
        manager.setCurrentAccount(account)
        return account
    }

    fun signOut(context: Context) {
        val manager = AuthStateManager.getInstance(context)
        manager.saveAuthState(AuthState())
        manager.setCurrentAccount(null)
    }
}
