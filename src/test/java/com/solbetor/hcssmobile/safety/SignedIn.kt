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

/** A small JPEG of n by n pixels, as a camera or gallery holds one (each size its own bytes). */
fun jpeg(n: Int): ByteArray = java.io.ByteArrayOutputStream().also {
    javax.imageio.ImageIO.write(java.awt.image.BufferedImage(n, n, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", it)
}.toByteArray()

/** The photos sheet's camera choice, the camera allowed: the camera writes [jpeg] through the URI it is given, as a camera app does, and returns [result]. */
fun takePhoto(screen: Activity, jpeg: ByteArray, result: Int = Activity.RESULT_OK) {
    val camera = choosePhotos(screen, android.content.DialogInterface.BUTTON_POSITIVE)
    if (result == Activity.RESULT_OK) {
        screen.contentResolver.openOutputStream(camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, android.net.Uri::class.java)!!)!!
            .use { it.write(jpeg) }
    }
    shadowOf(screen).receiveResult(camera, result, null)
    shadowOf(android.os.Looper.getMainLooper()).idle()
}

/** The photos sheet's gallery choice: the picker returns [picked]. */
fun pickPhoto(screen: Activity, picked: android.net.Uri) {
    shadowOf(screen).receiveResult(choosePhotos(screen, android.content.DialogInterface.BUTTON_NEGATIVE), Activity.RESULT_OK, Intent().setData(picked))
    shadowOf(android.os.Looper.getMainLooper()).idle()
}

/** The photos sheet's add button tapped and its dialog's [button]; the intent the app then starts for a result. */
private fun choosePhotos(screen: Activity, button: Int): Intent {
    val photos = (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("photosFragment")!!
    photos.requireView().findViewById<android.view.View>(com.solbetor.hcssmobile.R.id.action_button).performClick()
    shadowOf(android.os.Looper.getMainLooper()).idle()
    (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(button).performClick()
    shadowOf(android.os.Looper.getMainLooper()).idle()
    return shadowOf(screen).nextStartedActivityForResult.intent
}

/**
 * The post [sent] carries the uploads of the account's [count] stored photos (the first ones the
 * camera's [shots]), each upload holding the bytes its photo's URI holds.
 */
fun assertPostedWithPhotos(sent: String, account: android.accounts.Account, count: Int, shots: List<ByteArray>) {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    val text = { bytes: ByteArray -> String(bytes, Charsets.ISO_8859_1) }
    val photos = injection.DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        .query("SELECT content_uri, remote_uri FROM associated_photo ORDER BY _id")
        .use { c -> List(c.count) { c.moveToNext(); c.getString(0) to c.getString(1) } }
    val bytes = photos.map { app.contentResolver.openInputStream(android.net.Uri.parse(it.first))!!.use { s -> text(s.readBytes()) } }
    org.junit.Assert.assertEquals(count, photos.size)
    org.junit.Assert.assertEquals(shots.map(text), bytes.take(shots.size))
    photos.zip(bytes).forEach { (photo, photoBytes) ->
        org.junit.Assert.assertTrue(sent, sent.contains(photo.second) && text(java.net.URL(photo.second).readBytes()).contains(photoBytes))
    }
}

/** Closes screens started without their controller (a tile's), as the user leaves them: paused, stopped, destroyed, which stops their loaders. */
fun close(vararg screens: Activity) = screens.forEach {
    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().run {
        callActivityOnPause(it); callActivityOnStop(it); callActivityOnDestroy(it)
    }
}
