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
    @JvmField val id: Long?,
    @JvmField val employeeId: Long,
    @JvmField val jobId: Long,
    @JvmField val payClassId: Long?,
    @JvmField val isActive: Boolean,
    @JvmField val useLibraryPayAdjustment: Boolean,
    @JvmField val defaultEquipmentBehavior: LibraryOverrideMode,
    @JvmField val defaultEquipmentId: Long?
) {
    /** What the job's default equipment does to the library's; stored by name. */
    enum class LibraryOverrideMode {
        OVERRIDE_LIBRARY,
        USE_LIBRARY,
        DO_NOTHING
    }
}
