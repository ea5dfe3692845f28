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
    @JvmField val id: Long?,
    @JvmField val incidentId: Long,
    @JvmField val guid: String,
    @JvmField val name: String,
    @JvmField val type: AttachmentKind,
    @JvmField val contentUri: Uri,
    @JvmField val remoteUrl: Uri?
) {
    /** The local file's address, as the incident detail's photo and attachment lists read it. */
    val uri: Uri
        get() = contentUri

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
        @JvmField val id: Long,
        @JvmField val remoteUrl: Uri?
    )
}
