package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An employee's assignment to a job, with the pay class and default equipment used there.
 * Columns as the employee DAO's INSERT names them.
 */
@Entity(tableName = "employee_job")
data class EmployeeJob(
    @field:PrimaryKey(autoGenerate = true)
    val id: Long?,
    val employeeId: Long,
    val jobId: Long,
    val payClassId: Long?,
    val isActive: Boolean,
    val useLibraryPayAdjustment: Boolean,
    val defaultEquipmentBehavior: LibraryOverrideMode,
    val defaultEquipmentId: Long?
) {
    /** What the job's default equipment does to the library's; stored by name. */
    enum class LibraryOverrideMode {
        OVERRIDE_LIBRARY,
        USE_LIBRARY,
        DO_NOTHING
    }
}
