/*
 * Stands in for Stream's push library io.getstream.android.push.permissions.NotificationPermissionStatus
 * (not served): where the request for the notification permission stands.
 */
package io.getstream.android.push.permissions

enum class NotificationPermissionStatus {
    REQUESTED,
    GRANTED,
    DENIED,
    RATIONALE_NEEDED,
}
