/*
 * Holds one follow-up inspection row as a value with hand-written value equality. equals compares
 * all nine properties, and hashCode folds the same nine with the multiplier 31, so equal items
 * always hash alike. toString prints every property. Because of this, two items built from
 * identical values act as the same key in hash-based sets and maps.
 */
package app.followup

class FollowUpInspectionsItem(
        val itemId: Long,
        val formItemName: String,
        val reportedDate: Long,
        val inspectionNotes: String,
        val followUpStatus: Int,
        val jobDescription: String?,
        val jobCode: String,
        val sentDate: Long,
        val isEquipment: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FollowUpInspectionsItem) return false

        if (itemId != other.itemId) return false
        if (formItemName != other.formItemName) return false
        if (reportedDate != other.reportedDate) return false
        if (inspectionNotes != other.inspectionNotes) return false
        if (followUpStatus != other.followUpStatus) return false
        if (jobDescription != other.jobDescription) return false
        if (jobCode != other.jobCode) return false
        if (sentDate != other.sentDate) return false
        return isEquipment == other.isEquipment
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + formItemName.hashCode()
        result = 31 * result + reportedDate.hashCode()
        result = 31 * result + inspectionNotes.hashCode()
        // followUpStatus is already an Int, so it is added directly instead of through hashCode.
        result = 31 * result + followUpStatus
        // A null jobDescription adds 0, which is consistent with equals treating two null
        // descriptions as equal.
        result = 31 * result + (jobDescription?.hashCode() ?: 0)
        result = 31 * result + jobCode.hashCode()
        result = 31 * result + sentDate.hashCode()
        result = 31 * result + isEquipment.hashCode()
        return result
    }

    override fun toString(): String {
        return "FollowUpInspectionsItem(itemId=$itemId, formItemName=$formItemName, reportedDate=$reportedDate, inspectionNotes=$inspectionNotes, followUpStatus=$followUpStatus, jobDescription=$jobDescription, jobCode=$jobCode, sentDate=$sentDate, isEquipment=$isEquipment)"
    }
}
