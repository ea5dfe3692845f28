/*
 * Stands in for Stream's io.getstream.android.push.PushDeviceGenerator (stream-android-push),
 * which no registry serves: a source of the push token the chat server sends pushes to.
 */
package io.getstream.android.push

interface PushDeviceGenerator {
    fun isValidForThisDevice(): Boolean
    fun asyncGeneratePushDevice(onPushDeviceGenerated: (token: String, providerName: String) -> Unit)
}
