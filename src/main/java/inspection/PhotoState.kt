/*
 * Either no photo or a photo record with its local content URI, timestamps and optional remote
 * URI.
 */
package inspection

sealed class PhotoState {
    object NoPhoto : PhotoState()
    data class Photo(
        val id: Long,
        val associatedId: Long,
        val associationEnum: Long,
        val contentUri: String,
        val lastEditTimeStamp: Long,
        val lastSyncTimeStamp: Long,
        val remoteUri: String?,
    ) : PhotoState()
}
