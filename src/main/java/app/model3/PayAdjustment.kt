package app.model3

/**
 * A pay adjustment a time card resource can carry (table ixnotia_pay_adjustment). type holds the
 * server's numeric type code, read as a PayAdjustmentType through map.
 */
data class PayAdjustment(
    @JvmField val id: Long?,

    @JvmField val guid: String,

    @JvmField val businessUnitId: Long,

    @JvmField val jobId: Long?,

    @JvmField val code: String,

    @JvmField val description: String,

    @JvmField val isActive: Boolean,

    @JvmField val isFreeForm: Boolean,

    @JvmField val type: Int
) {
    /** The kinds of pay adjustment; only DOLLAR and QUANTITY take a value. */
    enum class PayAdjustmentType(val value: Int) {
        UNDEFINED(0),
        DOLLAR(1),
        QUANTITY(2);

        companion object {
            @JvmField
            val map: Map<Int, PayAdjustmentType> = values().associateBy { it.value }
        }
    }
}
