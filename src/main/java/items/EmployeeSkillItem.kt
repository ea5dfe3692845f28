package items

import app.model3.EmployeeSkill

import app.model3.Employee

/**
 * One row of the skills list: an employee skill (by its row id) with its employee and skill type.
 */
class EmployeeSkillItem(val id: Long) {
    var employee: Employee? = null
    var skillItem = SkillItem()

    /** The stored skill this row stands for, as far as the row knows it. */
    fun toEmployeeSkill(): EmployeeSkill = EmployeeSkill(
        id, "", 0, employee?.id ?: 0, 0, skillItem.id, "", false, false, true, 0, 0, false
    )

    companion object {
        @JvmStatic
        fun build(id: Long): EmployeeSkillItem = EmployeeSkillItem(id)
    }
}
