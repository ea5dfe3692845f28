/*
 * Bundles two callbacks behind one Function1, where switchId picks the branch and receiver must
 * match that branch's cast. Branch 0 sets the start of the form filter's custom date range from a
 * picked millisecond value, keeps the current end date or uses today, and saves the start per
 * account. The other branch forwards a passenger map to IncidentDaoImpl.
 */
package app.callbacks2

import app.dao.IncidentDaoImpl
import app.dates.DateRange
import app.dates.DateRangePreset
import com.solbetor.hcssmobile.forms.selection.FormFilterFragment
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

// switchId selects which of the bundled callbacks this instance runs.
class FormFilterMessageLambda(val receiver: Any?, val switchId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (switchId) {
            0 -> {
                val long = p1 as Long
                val fragment = receiver as FormFilterFragment
                val vm = fragment.viewModel
                // This mirrors the end-date callback with the same UTC conversion, so an input of
                // 0 gives the epoch start day in any zone; here fromDate is replaced instead.
                val newFrom: LocalDate = Instant.ofEpochMilli(long).atZone(ZoneOffset.UTC).toLocalDate() ?: LocalDate.now()
                val newTo = vm.customDateRange.value?.toDate ?: LocalDate.now()
                vm.customDateRange.value = DateRange(newFrom, newTo)
                vm.setDateRangePreset(DateRangePreset.CUSTOM)
                val account = vm.account
                // The start date is stored as ISO text under a key suffixed with the account name,
                // separate from the end-date key.
                vm.preferencesManager.configStore.prefs.edit().putString("pref_form_custom_start_date_filter" + account.name, newFrom.toString()).apply()
                return Unit
            }

            else -> {
                val p1 = p1 as androidx.collection.LongSparseArray<java.util.ArrayList<incident.post.IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation.FormPassengerInfo>>
                val dao = receiver as IncidentDaoImpl
                // The Long-keyed passenger map is passed unchanged to the DAO loader.
                dao.loadFormPassengers(p1)
                return Unit
            }
        }
    }
}
