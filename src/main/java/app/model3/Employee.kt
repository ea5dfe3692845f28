/*
 * Room entity for an employee of a business unit, with codes, names, foreman, library and active
 * flags, and an optional pay class and default equipment. It is Serializable, and satisfies
 * Describable and Named through description.
 */
package app.model3

import aa.Describable
import androidx.room.Entity
import androidx.room.PrimaryKey
import common.Named
import java.io.Serializable

@Entity(tableName = "Employees")
data class Employee (
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    val guid: String?,
    val masterGuid: String,
    val businessUnitId: Long,
    val payClassId: Long?,
    val code: String,
    override val description: String,
    val accountingCode: String?,
    val firstName: String?,
    val lastName: String?,
    val isForeman: Boolean,
    val isLibrary: Boolean,
    val isActive: Boolean,
    val defaultEquipmentId: Long?
) : Serializable, Describable, Named {
    // The pickers list an employee by its description, as the screens label it.
    override fun getName(): String = description
}
