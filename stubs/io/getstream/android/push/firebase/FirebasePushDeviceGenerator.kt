/*
 * Stands in for Stream's io.getstream.android.push.firebase.FirebasePushDeviceGenerator
 * (stream-android-push-firebase), which no registry serves: takes the push token from Firebase
 * Cloud Messaging.
 */
package io.getstream.android.push.firebase

import com.google.firebase.messaging.FirebaseMessaging
import io.getstream.android.push.PushDeviceGenerator

class FirebasePushDeviceGenerator(
    private val firebaseMessaging: FirebaseMessaging? = null,
    private val providerName: String = "firebase",
) : PushDeviceGenerator {
    override fun isValidForThisDevice(): Boolean = true

    override fun asyncGeneratePushDevice(onPushDeviceGenerated: (token: String, providerName: String) -> Unit) {
        (firebaseMessaging ?: FirebaseMessaging.getInstance()).token.addOnSuccessListener { token ->
            onPushDeviceGenerated(token, providerName)
        }
    }
}
