/*
 * Holds one passenger's name, address and phone numbers, linked to a form answer by its id.
 */
package app.model3

data class FormPassenger(
    val id: Long?,

    val formAnswerId: Long,
    val name: String?,
    val address: String?,
    val homePhone: String?,
    val mobilePhone: String?
)
