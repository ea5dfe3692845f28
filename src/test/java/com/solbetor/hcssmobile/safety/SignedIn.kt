package com.solbetor.hcssmobile.safety

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import auth.AuthStateManager
import org.robolectric.Robolectric

/** A signed-in account as AuthActivity leaves it (its config and current user), then a tile's screen started the way the dashboard starts it. */
fun <T : Activity> startSignedIn(screen: Class<T>): T {
    val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    val manager = AuthStateManager.getInstance(context)
    manager.preferences.edit().putString("config", """{"environment":"PRODUCTION","clientId":"c","clientSecret":"s","redirectUri":"com.solbetor.hcssmobile:/oauth2redirect","logoutRedirectUri":"com.solbetor.hcssmobile:/logout","scope":"openid","phoneLoginOptions":"DISALLOWED"}""").commit()
    val account = Account("crew@example.com", "com.solbetor.hcssmobile")
    manager.setCurrentAccount(account)
    AccountManager.get(context).setUserData(account, "key_user_id", "user-1")
    return Robolectric.buildActivity(screen, Intent(context, screen)).setup().get()
}
