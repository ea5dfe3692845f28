/*
 * Links one employee to one near miss by their ids; id defaults to null.
 */
package app.model3

data class NearMissEmployee(
    val id: Long? = null,

    val nearMissId: Long,

    val employeeId: Long
)
