package meeting

/**
 * Joins employee data with meeting-specific data.
 *
 * @property employeeId ID of the employee.
 * @property employeeCode Code of the employee.
 * @property employeeDescription Description of the employee.
 * @property meetingEmployeeId The meeting employee ID, if any.
 * @property employeeSignature The employee signature, if any.
 */
class MeetingEmployeeJoin(
    val employeeId: Long,
    val employeeCode: String,
    val employeeDescription: String,
    val meetingEmployeeId: Long?,
    val employeeSignature: String?
) {
    /**
     * All five fields take part, and two null meetingEmployeeId or employeeSignature values
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeetingEmployeeJoin) return false
        if (employeeId != other.employeeId) return false
        if (employeeCode != other.employeeCode) return false
        if (employeeDescription != other.employeeDescription) return false
        if (meetingEmployeeId != other.meetingEmployeeId) return false
        if (employeeSignature != other.employeeSignature) return false
        return true
    }

    /**
     * Null fields contribute 0 so the hash stays consistent with equals across both null and set
     * values.
     */
    override fun hashCode(): Int {
        var result = employeeId.hashCode()
        result = 31 * result + employeeCode.hashCode()
        result = 31 * result + employeeDescription.hashCode()
        result = 31 * result + (meetingEmployeeId?.hashCode() ?: 0)
        result = 31 * result + (employeeSignature?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MeetingEmployeeJoin(employeeId=$employeeId, employeeCode=$employeeCode, employeeDescription=$employeeDescription, meetingEmployeeId=$meetingEmployeeId, employeeSignature=$employeeSignature)"
    }
}
