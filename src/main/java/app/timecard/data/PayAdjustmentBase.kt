package app.timecard.data

import app.timecard.filter.CodeFilter
import app.timecard.filter.TripleCodeFilter
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning

/**
 * The custom review checks a job can configure; customWarningNumber is the number a custom
 * warning carries (ixnotia_warning.custom_item_type), following the order below.
 */
enum class PayAdjustmentBase(val customWarningNumber: Int) {
    REQUIRED_PARENT_CODES(1),
    CODES_WITH_AMOUNTS(2);

    fun getValidator(warning: TimeCardWarning): RuleBase =
        when (this) {
            REQUIRED_PARENT_CODES -> CodeFilter(warning)
            CODES_WITH_AMOUNTS -> TripleCodeFilter(warning)
        }

    companion object {
        @JvmField
        val map: Map<Int, PayAdjustmentBase> = values().associateBy { it.customWarningNumber }

        @JvmStatic
        fun fromInt(customWarningNumber: Int): PayAdjustmentBase? = map[customWarningNumber]
    }
}
