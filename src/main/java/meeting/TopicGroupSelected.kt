package meeting

/**
 * Combines a topic with its topic group.
 *
 * @property topicGuid GUID of the topic.
 * @property topicName Name of the topic.
 * @property groupGuid GUID of the topic group.
 * @property groupName Name of the topic group.
 * @property selectedId ID of the selection, if any.
 * @property topicDuration Duration of the topic, if any.
 */
class TopicGroupSelected(
    val selectedId: Long?,
    val topicDuration: Long?,
    val topicGuid: String,
    val topicName: String,
    val groupGuid: String,
    val groupName: String
) {
    /**
     * Set after construction and ignored by equals, hashCode and toString. Reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var groups: ArrayList<Any>
    /**
     * Equality covers the six constructor fields only, so two instances with different groups
     * lists can still be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicGroupSelected) return false
        if (topicGuid != other.topicGuid) return false
        if (topicName != other.topicName) return false
        if (groupGuid != other.groupGuid) return false
        if (groupName != other.groupName) return false
        if (selectedId != other.selectedId) return false
        if (topicDuration != other.topicDuration) return false
        return true
    }

    override fun hashCode(): Int {
        var result = topicGuid.hashCode()
        result = 31 * result + topicName.hashCode()
        result = 31 * result + groupGuid.hashCode()
        result = 31 * result + groupName.hashCode()
        result = 31 * result + (selectedId?.hashCode() ?: 0)
        result = 31 * result + (topicDuration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TopicGroupSelected(topicGuid=$topicGuid, topicName=$topicName, groupGuid=$groupGuid, groupName=$groupName, selectedId=$selectedId, topicDuration=$topicDuration)"
    }

}
