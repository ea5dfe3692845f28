package app.history.calendar

import androidx.annotation.StringRes
import com.solbetor.hcssmobile.R

/**
 * The record types shown as rows of the history calendar, in their default display order.
 * moduleName is the row's label and the bottom sheet's header.
 */
enum class HistoryModule(@StringRes val moduleName: Int) {
    TIME_CARD(R.string.history_module_time_card),
    DIARY(R.string.history_module_diary),
    MATS_SUBS(R.string.history_module_mats_subs),
    INSPECTIONS(R.string.history_module_inspections),
    JHA(R.string.history_module_jha),
    MAINTENANCE(R.string.history_module_maintenance),
    MEETINGS(R.string.history_module_meetings),
    OBSERVATIONS(R.string.history_module_observations),
    PHOTO(R.string.history_module_photo),
    INCIDENTS(R.string.history_module_incidents),
    FORMS(R.string.history_module_forms),
    OTHER_TRANSACTIONS(R.string.history_module_other_transactions)
}
