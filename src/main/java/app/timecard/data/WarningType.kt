/*
 * Maps the item number of a configured time card warning to a check type, and builds the
 * validation rule for that type. A caller looks a number up with fromInt, which reads a map built
 * once from every entry. It then calls getValidator on the type it gets back, passing the warning,
 * an optional content resolver and an EmployeeRecord. displayedWarningRes holds each type's string
 * resource for showing the warning.
 */
package app.timecard.data

import android.content.ContentResolver
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning
import timecard.rules.BelowMinimumRule
import timecard.rules.BreakRule
import timecard.rules.DayMissingPunchRule
import timecard.rules.DiaryNotSentWarning
import timecard.rules.DuplicateResourceWarning
import timecard.rules.DuplicateRule
import timecard.rules.ExceedsTotalRule
import timecard.rules.ExcludedCodesRule
import timecard.rules.HoursMismatchWarning
import timecard.rules.JhaNotSentWarning
import timecard.rules.MissingEntryWarning
import timecard.rules.MissingValueRule
import timecard.rules.NoOpRule
import timecard.rules.OverLimitRule
import timecard.rules.UnpaidHoursRule
import timecard.rules.ZeroHoursWarning
import timecard.rules.ZeroStartTimeWarning

/**
 * The review checks a job can turn on for its time cards. warningNumber is the item number a
 * configured warning carries (ixnotia_warning.item_number); the numbers follow the order below.
 * Each type builds the rule that checks a card for it.
 */
enum class WarningType(val warningNumber: Int, val displayedWarningRes: Int) {
    /**
     * Each number is given explicitly rather than taken from the ordinal, so moving or inserting
     * an entry leaves the other numbers, and the lookups by them, unchanged; two entries given the
     * same number would leave only the later one reachable through map.
     */
    DIARY_NOT_SENT(1, R.string.time_card_warning_diary_not_sent),
    COST_CODE_MISSING_QUANTITY(2, R.string.time_card_warning_cost_code_missing_quantity),
    COST_CODE_OVER_BUDGET(3, R.string.time_card_warning_cost_code_over_budget),
    COST_CODE_MISSING_NOTES(4, R.string.time_card_warning_cost_code_missing_notes),
    COST_CODE_MISSING_TAG(5, R.string.time_card_warning_cost_code_missing_tag),
    SCHEDULE_HAS_NO_BREAKS(6, R.string.time_card_warning_schedule_has_no_breaks),
    SCHEDULE_HAS_NO_MEALS(7, R.string.time_card_warning_schedule_has_no_meals),
    SCHEDULE_AND_ENTRY_TOTALS_DO_NOT_MATCH(8, R.string.time_card_warning_schedule_and_entry_totals_do_not_match),
    EMPLOYEE_HOURS_NOT_SIGNED(9, R.string.time_card_warning_employee_hours_not_signed),
    RESOURCE_MINIMUM_HOURS_NOT_MET(10, R.string.time_card_warning_resource_minimum_hours_not_met),
    RESOURCE_DUPLICATE_PAY_CLASS(11, R.string.time_card_warning_resource_duplicate_pay_class),
    RESOURCE_MAXIMUM_HOURS_EXCEEDED(12, R.string.time_card_warning_resource_maximum_hours_exceeded),
    ENTRY_HAS_NO_LABOR_BUDGET(13, R.string.time_card_warning_entry_has_no_labor_budget),
    ENTRY_HAS_NO_EQUIPMENT_BUDGET(14, R.string.time_card_warning_entry_has_no_equipment_budget),
    EQUIPMENT_MISSING_METER_HOURS(15, R.string.time_card_warning_equipment_missing_meter_hours),
    EQUIPMENT_NOT_LINKED(16, R.string.time_card_warning_equipment_not_linked),
    JHA_NOT_SENT(17, R.string.time_card_warning_jha_not_sent);

    /**
     * The when covers every entry with no else branch, so adding an entry without a branch here
     * stops compilation. Only two types use the extra arguments; the rest build their rule from
     * the warning alone.
     */
    fun getValidator(warning: TimeCardWarning, resolver: ContentResolver?, repository: EmployeeRecord): RuleBase =
        when (this) {
            // resolver may be null here and is handed on as it is; this is the only branch that
            // takes it.
            DIARY_NOT_SENT -> DiaryNotSentWarning(warning, resolver)
            COST_CODE_MISSING_QUANTITY -> MissingValueRule(warning)
            COST_CODE_OVER_BUDGET -> OverLimitRule(warning)
            COST_CODE_MISSING_NOTES -> MissingEntryWarning(warning)
            COST_CODE_MISSING_TAG -> ExcludedCodesRule(warning)
            SCHEDULE_HAS_NO_BREAKS -> NoOpRule(warning)
            SCHEDULE_HAS_NO_MEALS -> DuplicateResourceWarning(warning)
            SCHEDULE_AND_ENTRY_TOTALS_DO_NOT_MATCH -> HoursMismatchWarning(warning)
            EMPLOYEE_HOURS_NOT_SIGNED -> BreakRule(warning)
            RESOURCE_MINIMUM_HOURS_NOT_MET -> BelowMinimumRule(warning)
            RESOURCE_DUPLICATE_PAY_CLASS -> DuplicateRule(warning)
            RESOURCE_MAXIMUM_HOURS_EXCEEDED -> ExceedsTotalRule(warning)
            ENTRY_HAS_NO_LABOR_BUDGET -> ZeroHoursWarning(warning)
            ENTRY_HAS_NO_EQUIPMENT_BUDGET -> UnpaidHoursRule(warning)
            EQUIPMENT_MISSING_METER_HOURS -> DayMissingPunchRule(warning)
            EQUIPMENT_NOT_LINKED -> ZeroStartTimeWarning(warning)
            // The only branch that takes repository.
            JHA_NOT_SENT -> JhaNotSentWarning(warning, repository)
        }

    companion object {
        @JvmField
        val map: Map<Int, WarningType> = values().associateBy { it.warningNumber }

        /**
         * Returns null for a number no entry carries: 17 gives JHA_NOT_SENT, while 0 or 18 give
         * null, so callers must handle a missing type.
         */
        @JvmStatic
        fun fromInt(warningNumber: Int): WarningType? = map[warningNumber]
    }
}
