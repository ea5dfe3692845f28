package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A form definition as the server sends it. Columns as the form DAO's queries read them.
 */
@Entity(tableName = "form")
data class Feature(
    @PrimaryKey @JvmField val id: Long,
    @JvmField val guid: String,
    @JvmField val formLinkGuid: String,
    @JvmField val revision: Long,
    @JvmField val overallFormVersion: Long,
    @JvmField val name: String?,
    @JvmField val businessUnitId: Long,
    @JvmField val userType: String?,
    @JvmField val createdByApplication: FeatureType,
    @JvmField val applicationEnum: Long,
    @JvmField val formEnum: FormEnum,
    @JvmField val isActive: Boolean,
    @JvmField val hasSignature: Boolean,
    @JvmField val pdfUrl: String?,
    @JvmField val localPdfUri: String?,
    @JvmField val requiresUpdate: Boolean
) {
    fun getId(): Long = id

    /**
     * Whether a form stays open to changes once it is sent: a hybrid form that takes a signature
     * can still be signed (the selection screen lists such a form as requiring a signature).
     */
    val editable: Boolean
        get() = formEnum == FormEnum.HYBRID && hasSignature

    /** A form definition as the sync writes it, without the PDF columns. */
    data class FormEntity(
        @JvmField val id: Long,
        @JvmField val guid: String,
        @JvmField val formLinkGuid: String,
        @JvmField val revision: Long,
        @JvmField val overallFormVersion: Long,
        @JvmField val name: String?,
        @JvmField val businessUnitId: Long,
        @JvmField val userType: String?,
        @JvmField val createdByApplication: String,
        @JvmField val applicationEnum: Long,
        @JvmField val formEnum: FormEnum,
        @JvmField val isActive: Boolean,
        @JvmField val hasSignature: Boolean,
        @JvmField val requiresUpdate: Boolean
    )

    /** A form's PDF and whether it must be fetched again. */
    data class FormUpdate(
        @JvmField val id: Long,
        @JvmField val pdfUrl: String,
        @JvmField val localPdfUri: String,
        @JvmField val requiresUpdate: Boolean
    )

    /** Whether a form must be fetched again. */
    data class FormRequiresUpdate(
        @JvmField val id: Long,
        @JvmField val requiresUpdate: Boolean
    )

    /** A form's name and revision. */
    data class Form(
        @JvmField val id: Long,
        @JvmField val guid: String,
        @JvmField val name: String,
        @JvmField val revision: Long
    )

    /** The url a form's file was downloaded from and the name it is stored under in the app's files. */
    data class AttachmentUpdate(
        @JvmField val id: Long,
        @JvmField val attachmentUrl: String,
        @JvmField val signaturePath: String
    )

    /** The module a form was made in, stored by its HDM module name. */
    enum class FeatureType(private val module: String? = null) {
        UNKNOWN,
        FORMS("fillinformsmobile"),
        HEAVY_JOB,
        JOB_MANAGER,
        HEAVY_BID,
        SAFETY_INCIDENT("incidents"),
        SAFETY_OBSERVATION,
        SAFETY_MEETING_FORMS,
        E360,
        DISPATCHER,
        FUELER,
        GPS;

        /** The HDM module name, or the constant's own name for a module without one. */
        val hdmName: String
            get() = module ?: name

        companion object {
            @JvmStatic
            fun fromValue(value: String): FeatureType =
                values().firstOrNull { it.hdmName == value } ?: valueOf(value)
        }
    }
}
