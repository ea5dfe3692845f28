/*
 * Immutable pay class record with a rate code, an optional alternate code, a Double pay rate, and
 * library and active flags.
 */
package app.model3

data class PayClass(
    val id: Long?,
    val guid: String,
    val masterGuid: String,
    val businessUnitId: Long,
    val rateCode: String,
    val altCode: String?,
    val description: String,
    val payRate: Double,
    val isLibrary: Boolean,
    val isActive: Boolean
)
