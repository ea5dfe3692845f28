package items

import java.io.Serializable

/**
 * A skill type as the skills screens show and pick it; the empty item (id 0) stands for no skill
 * type chosen.
 */
data class SkillItem(
    val id: Long = 0,
    val hasExpiration: Boolean = false,
    val expirationAlert: Int = 0,
    val description: String = "",
    val name: String = "",
) : Serializable
