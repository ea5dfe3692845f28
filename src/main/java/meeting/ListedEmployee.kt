package meeting

/**
 * UI model for displaying an employee in the meeting employee list.
 *
 * @property meetingEmployeeId The meeting employee ID.
 * @property attended Whether this employee attended.
 * @property onSite Whether this employee is on site.
 * @property signatureUri URI of the signature, if any.
 * @property employeeId ID of the employee.
 * @property employeeGuid GUID of the employee.
 * @property employeeCode Code of the employee.
 * @property employeeDescription Description of the employee.
 */
class ListedEmployee(
    @JvmField val meetingEmployeeId: Long,
    @JvmField val attended: Boolean,
    @JvmField val onSite: Boolean,
    val signatureUri: String?,
    val employeeId: Long,
    val employeeGuid: String,
    val employeeCode: String,
    val employeeDescription: String
) {
    /**
     * Every constructor field takes part, so flipping attended or onSite, or adding a signature,
     * yields an unequal object. List diffing and set membership then treat it as changed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListedEmployee) return false
        if (meetingEmployeeId != other.meetingEmployeeId) return false
        if (attended != other.attended) return false
        if (onSite != other.onSite) return false
        if (signatureUri != other.signatureUri) return false
        if (employeeId != other.employeeId) return false
        if (employeeGuid != other.employeeGuid) return false
        if (employeeCode != other.employeeCode) return false
        if (employeeDescription != other.employeeDescription) return false
        return true
    }

    /**
     * Folds the same fields equals compares, with a null signatureUri contributing 0, to keep
     * hashing consistent with equality.
     */
    override fun hashCode(): Int {
        var result = meetingEmployeeId.hashCode()
        result = 31 * result + attended.hashCode()
        result = 31 * result + onSite.hashCode()
        result = 31 * result + (signatureUri?.hashCode() ?: 0)
        result = 31 * result + employeeId.hashCode()
        result = 31 * result + employeeGuid.hashCode()
        result = 31 * result + employeeCode.hashCode()
        result = 31 * result + employeeDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "ListedEmployee(meetingEmployeeId=$meetingEmployeeId, attended=$attended, onSite=$onSite, signatureUri=$signatureUri, employeeId=$employeeId, employeeGuid=$employeeGuid, employeeCode=$employeeCode, employeeDescription=$employeeDescription)"
    }
}
