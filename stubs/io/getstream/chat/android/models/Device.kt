/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.models.Device, which no registry
 * serves: a push device registered for the user.
 */
package io.getstream.chat.android.models

data class Device(
    val token: String,
    val pushProvider: PushProvider,
    val providerName: String?,
)

enum class PushProvider(val key: String) {
    FIREBASE("firebase"),
    HUAWEI("huawei"),
    XIAOMI("xiaomi"),
    UNKNOWN("unknown"),
}
