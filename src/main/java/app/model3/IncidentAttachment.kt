package app.model3

import android.net.Uri
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A photo or document attached to an incident: the local file, and its address once uploaded.
 * Columns as the incident DAO's INSERT names them.
 */
@Entity(tableName = "incident_attachment")
data class IncidentAttachment(
    @field:PrimaryKey(autoGenerate = true)
    val id: Long?,
    val incidentId: Long,
    val guid: String,
    val name: String,
    val type: AttachmentKind,
    val contentUri: Uri,
    val remoteUrl: Uri?
) {
    /** Stored by name. */
    enum class AttachmentKind {
        PHOTO,
        DOCUMENT
    }

    /** A file picked or captured for upload: its local address and display name. */
    data class AttachmentUploadResult(
        val uri: Uri,
        val name: String
    )

    /** The uploaded address of one attachment. */
    data class RemoteUrl(
        val id: Long,
        val remoteUrl: Uri?
    )
}
