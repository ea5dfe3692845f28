package com.solbetor.hcssmobile.safety

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.solbetor.hcssmobile.SignIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A signed-in account (SignIn) with its user id, then a tile's screen started the way the dashboard starts it. */
fun <T : Activity> startSignedIn(screen: Class<T>): T = buildSignedIn(screen).get()

/** startSignedIn's screen under its controller, for a test that closes it as the user leaves it. */
fun <T : Activity> buildSignedIn(screen: Class<T>): ActivityController<T> {
    val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    val account = SignIn.signIn(context, "crew@example.com")
    AccountManager.get(context).setUserData(account, "key_user_id", "user-1")
    return Robolectric.buildActivity(screen, Intent(context, screen)).setup()
}

/** The device online with internet, as the refreshes that ask for a connection check it. */
fun goOnline() {
    val network = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ConnectivityManager::class.java)
    shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance()
        .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
}

/** Runs the app's last started service of [type], as Android would, until it has stopped. */
fun <S : android.app.Service> runStarted(type: Class<S>) {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    shadowOf(android.os.Looper.getMainLooper()).idle()
    val intent: Intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == type.name }
    val service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get()
    com.solbetor.hcssmobile.idleUntil { shadowOf(service).isStoppedBySelf }
}
