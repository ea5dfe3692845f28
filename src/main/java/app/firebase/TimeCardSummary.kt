package app.firebase

/**
 * The summary of a time card's resources that the time-card relation builds: per resource its
 * equipment, meters, shift times, memo and the hour amounts of each of its rows.
 */
class TimeCardSummary {

    class Entries {

        data class Detail(
            val equipmentMasterGuid: String,
            val trackingId: Int,
            val meterOn: Double?,
            val meterOff: Double?,
            val times: Times,
            val memo: String?,
            val rows: List<QuantityRow>
        ) {
            data class Times(
                val shiftEntries: List<ShiftEntry>,
                val oneTimeMinutes: Long?
            )
        }

        data class ShiftEntry(
            val kind: Kind,
            val from: String?,
            val to: String?
        ) {
            enum class Kind {
                SHIFT
            }
        }

        /** The amounts of one entry row; quantityId is the 1-based position of its quantity. */
        data class QuantityRow(
            val amounts: List<Amount>,
            val quantityId: Int
        ) {
            data class Amount(
                val attendanceCodeGuid: String?,
                val value: Float,
                val kind: AmountKind
            ) {
                enum class AmountKind {
                    REGULAR,
                    OT,
                    OT2,
                    TOTAL,
                    OWNERSHIP,
                    OPERATING
                }
            }
        }
    }
}
