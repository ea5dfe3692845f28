package com.solbetor.hcssmobile.safety

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.solbetor.hcssmobile.SignIn
import org.robolectric.Robolectric

/** A signed-in account (SignIn) with its user id, then a tile's screen started the way the dashboard starts it. */
fun <T : Activity> startSignedIn(screen: Class<T>): T {
    val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    val account = SignIn.signIn(context, "crew@example.com")
    AccountManager.get(context).setUserData(account, "key_user_id", "user-1")
    return Robolectric.buildActivity(screen, Intent(context, screen)).setup().get()
}
