package relations

import app.model3.Employee
import app.model3.EmployeeSkill
import app.model3.Skill

/**
 * An employee skill row with its employee and skill; either is null when its row is missing.
 */
data class EmployeeSkillWithDetails(
    val employeeSkill: EmployeeSkill,
    val employee: Employee?,
    val skill: Skill?
) {
    /** The employee skill's row id; rows read from the table always have one. */
    val id: Long
        get() = employeeSkill.id ?: 0L
}
