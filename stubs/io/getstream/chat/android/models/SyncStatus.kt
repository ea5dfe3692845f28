/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.models.SyncStatus, which no
 * registry serves: whether a message has reached the server.
 */
package io.getstream.chat.android.models

enum class SyncStatus(val status: Int) {
    SYNC_NEEDED(-1),
    COMPLETED(1),
    FAILED_PERMANENTLY(2),
    IN_PROGRESS(3),
    AWAITING_ATTACHMENTS(4),
    ;

    companion object {
        fun fromInt(statusCode: Int): SyncStatus? = entries.firstOrNull { it.status == statusCode }
    }
}
