/*
 * Immutable fuel type record with a code, a description, a guid and a deleted flag.
 */
package app.model3

data class FuelType(
    val id: Long?,
    val code: String,
    val description: String,
    val guid: String,
    val isDeleted: Boolean
)
