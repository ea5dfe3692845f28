package records

import app.model3.AssociatedPhoto
import app.model3.Employee
import items.SkillItem
import java.io.Serializable

/**
 * The employee skill SkillsAddUpdate edits, kept across recreation as a Serializable. Dates are
 * epoch seconds, 0 while not set; id is 0 until the skill is stored.
 */
class EmployeeSkill : Serializable {
    var id: Long = 0
    var guid: String = ""
    var employeeId: Long = 0
    var employee: Employee? = null
    var skillId: Long = 0
    var skillItem = SkillItem()
    var startDate = 0
    var endDate = 0
    var photos: MutableList<AssociatedPhoto> = ArrayList()
    var lastEditTimestamp: Long = 0
    var configId: Long = 0
    var isPending = false
    var isModified = false
    var isSaved = false

    /**
     * The row for the EmployeeSkill table: start date as certification date, end date as expiration.
     * A modified row (one an edit replaced) is written as deleted and without its guid, so the lists
     * leave it out and only the row that replaced it answers to the guid (getByGuidRecord).
     */
    fun toEntity(): app.model3.EmployeeSkill = app.model3.EmployeeSkill(
        if (id == 0L) null else id, if (isModified) "" else guid, configId, employeeId, endDate.toLong(), skillId, "",
        isModified, false, true, startDate.toLong(), lastEditTimestamp, isPending
    )

    companion object {
        @JvmStatic
        fun fromEntity(entity: app.model3.EmployeeSkill): EmployeeSkill = EmployeeSkill().apply {
            id = entity.id ?: 0
            guid = entity.guid
            configId = entity.businessUnitId
            employeeId = entity.employeeId
            endDate = entity.expirationDate.toInt()
            skillId = entity.skillId
            startDate = entity.certificationDate.toInt()
            lastEditTimestamp = entity.lastUpdate
            isPending = entity.readyToSend
        }
    }
}
