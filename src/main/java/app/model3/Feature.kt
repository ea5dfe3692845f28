package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A form definition as the server sends it. Columns as the form DAO's queries read them.
 */
@Entity(tableName = "form")
data class Feature(
    @PrimaryKey val id: Long,
    val guid: String,
    val formLinkGuid: String,
    val revision: Long,
    val overallFormVersion: Long,
    val name: String?,
    val businessUnitId: Long,
    val userType: String?,
    val createdByApplication: FeatureType,
    val applicationEnum: Long,
    val formEnum: FormEnum,
    val isActive: Boolean,
    val hasSignature: Boolean,
    val pdfUrl: String?,
    val localPdfUri: String?,
    val requiresUpdate: Boolean
) {
    /**
     * Whether a form stays open to changes once it is sent: a hybrid form that takes a signature
     * can still be signed (the selection screen lists such a form as requiring a signature).
     */
    val editable: Boolean
        get() = formEnum == FormEnum.HYBRID && hasSignature

    /** A form definition as the sync writes it, without the PDF columns. */
    data class Partial(
        val id: Long,
        val guid: String,
        val formLinkGuid: String,
        val revision: Long,
        val overallFormVersion: Long,
        val name: String?,
        val businessUnitId: Long,
        val userType: String?,
        val createdByApplication: String,
        val applicationEnum: Long,
        val formEnum: FormEnum,
        val isActive: Boolean,
        val hasSignature: Boolean,
        val requiresUpdate: Boolean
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

    /** The module a form was made in, stored by its HDM module name. */
    enum class FeatureType(val hdmName: String) {
        FORMS("fillinformsmobile"),
        SAFETY_INCIDENT("incidents");

        companion object {
            @JvmStatic
            fun fromValue(value: String): FeatureType =
                values().firstOrNull { it.hdmName == value } ?: valueOf(value)
        }
    }
}
