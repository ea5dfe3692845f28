package app.model3

import common.Named
import java.io.Serializable

/**
 * One ACIG option of a near miss (table NearMissAcigOption). The type is stored as the category's
 * name.
 */
data class AcigOption(
    @JvmField val id: Long,

    @JvmField val value: Int,

    @JvmField val option: String,

    @JvmField val itemOrder: Int,

    @JvmField val type: AcigCategory,

    @JvmField val isActive: Long,

    @JvmField val businessUnit: Long
) : Named, Serializable {
    override fun getName(): String = option

    enum class AcigCategory {
        Commitment,
        Occupation,
        Category,
        Unsupported
    }
}
