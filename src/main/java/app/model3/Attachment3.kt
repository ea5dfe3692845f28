package app.model3

import common.Named
import java.io.Serializable

/**
 * One dropdown option of the near-miss form (table NearMissOption). The type is stored as the
 * option type's name.
 */
data class Attachment3(
    @JvmField val id: Long,

    @JvmField val guid: String,

    @JvmField val name: String,

    @JvmField val type: NearMissOptionType,

    @JvmField val isActive: Long,

    @JvmField val businessUnit: Long,

    @JvmField val itemOrder: Long
) : Named, Serializable {
    override fun getName(): String = name

    enum class NearMissOptionType {
        Exposure,
        Type,
        Probability,
        CorrectiveAction,
        EquipmentIssue,
        Condition,
        UnsafeAct,
        Severity,
        Unsupported
    }
}
