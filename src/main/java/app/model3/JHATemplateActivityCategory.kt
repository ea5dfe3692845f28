/*
 * Immutable category record with business unit id, name, type and guids.
 */
package app.model3

data class JHATemplateActivityCategory(
    val id: Long,
    val businessUnitId: Long,
    val meetingTopicGuid: String,
    val name: String,
    val type: String,
    val guid: String
)
