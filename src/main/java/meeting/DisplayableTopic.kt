package meeting

import androidx.recyclerview.widget.DiffUtil
import app.model3.MeetingFillablePdfHeader
import app.model3.MeetingTopicAttachment

/**
 * Topic model for display in meeting topic lists.
 *
 * @property name The display name of the topic.
 * @property topicGuid The topic's GUID.
 * @property topicGroupGuid The topic group's GUID.
 * @property selectedTopicId ID of the selected topic, if any.
 * @property sentJhaId ID of the sent JHA, if any.
 * @property jhaPdfUrl URL to the JHA PDF document, if available.
 */
class DisplayableTopic(
    val selectedTopicId: Long?,
    val sentJhaId: Long?,
    val name: String,
    val topicGuid: String?,
    val topicGroupGuid: String?,
    val jhaPdfUrl: String?
) {
    /**
     * Assigned after construction and left out of equals, hashCode and toString. Either list is
     * null until it is set.
     */
    var visitors: ArrayList<MeetingFillablePdfHeader>? = null
    var employees: ArrayList<MeetingTopicAttachment>? = null

    /**
     * One shared callback instance is enough because DiffCallback holds no state.
     */
    companion object {
        /**
         * DiffUtil callback for RecyclerView updates.
         */
        val DIFF_CALLBACK = DiffCallback()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayableTopic) return false
        if (name != other.name) return false
        if (topicGuid != other.topicGuid) return false
        if (topicGroupGuid != other.topicGroupGuid) return false
        if (selectedTopicId != other.selectedTopicId) return false
        if (sentJhaId != other.sentJhaId) return false
        if (jhaPdfUrl != other.jhaPdfUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (topicGuid?.hashCode() ?: 0)
        result = 31 * result + (topicGroupGuid?.hashCode() ?: 0)
        result = 31 * result + (selectedTopicId?.hashCode() ?: 0)
        result = 31 * result + (sentJhaId?.hashCode() ?: 0)
        result = 31 * result + (jhaPdfUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DisplayableTopic(name=$name, topicGuid=$topicGuid, topicGroupGuid=$topicGroupGuid, selectedTopicId=$selectedTopicId, sentJhaId=$sentJhaId, jhaPdfUrl=$jhaPdfUrl)"
    }

    /**
     * DiffUtil.ItemCallback for RecyclerView list updates.
     *
     * Compares items by key fields (selectedTopicId, sentJhaId) and content by equality.
     */
    class DiffCallback : DiffUtil.ItemCallback<DisplayableTopic>() {
        override fun areItemsTheSame(
            oldItem: DisplayableTopic,
            newItem: DisplayableTopic
        ): Boolean {
            // Identity is keyed on the two ids only, so when both are null on both items, any two
            // such topics count as the same item.
            return oldItem.selectedTopicId == newItem.selectedTopicId &&
                oldItem.sentJhaId == newItem.sentJhaId
        }

        override fun areContentsTheSame(
            oldItem: DisplayableTopic,
            newItem: DisplayableTopic
        ): Boolean {
            // Relies on equals, which ignores visitors and employees, so a change only in those
            // lists is not reported as a content change.
            return oldItem == newItem
        }
    }
}
