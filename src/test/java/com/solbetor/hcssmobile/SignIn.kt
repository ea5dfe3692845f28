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

/**
 * The state the app holds once AppAuth's browser step and token exchange are done (they can't run
 * here): an authorized AuthState saved, and the account stored as AuthActivity.storeAccount does.
 * AuthStateManager is a process-wide holder, so a signed-out test clears both.
 */
object SignIn {
    /**
     * Firebase Sessions, started by the application, sends each activity's lifecycle to its bound
     * SessionLifecycleService; Robolectric connects that bind to a null binder, so the send fails
     * on a Firebase thread, and Crashlytics' handler, finding no handler before it, exits the JVM.
     * The test process keeps the JVM's own handling instead: the error is printed.
     */
    private fun keepTheTestProcess() {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("Exception in thread \"" + thread.name + "\"")
            e.printStackTrace()
        }
    }

    fun signIn(context: Context, name: String = "tester"): Account {
        keepTheTestProcess()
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
        keepTheTestProcess()
        val manager = AuthStateManager.getInstance(context)
        manager.saveAuthState(AuthState())
        manager.setCurrentAccount(null)
    }
}
