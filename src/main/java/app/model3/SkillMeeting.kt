/*
 * Meeting record whose id may be null and whose isSent can change after construction.
 */
package app.model3

data class SkillMeeting(
    val id: Long?,
    val meetingGuid: String,
    var isSent: Boolean
)
