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
