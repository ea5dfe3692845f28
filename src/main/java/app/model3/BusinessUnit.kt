/*
 * Describes one business unit, where only code, active and masterGuid are required and every other
 * field may be null.
 */
package app.model3

data class BusinessUnit(
    val id: Long?,
    val companyGUID: String?,
    val accountingCode: String?,
    val code: String,
    val description: String?,
    val name: String?,
    val dateTimeStamp: Long?,
    val active: Long,
    val masterGuid: String
)
