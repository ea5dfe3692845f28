/*
 * Immutable skill record; skillTypeId is typed String, unlike the Long id field.
 */
package app.model3

data class Skill(
    val id: Long,
    val companyGuid: String,
    val description: String,
    val expirationAlertThreshold: Long,
    val hasExpiration: Boolean,
    val guid: String,
    val isDeleted: Boolean,
    val name: String,
    val skillTypeId: String,
    val isActive: Boolean
)
