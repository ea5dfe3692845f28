/*
 * Applies query results to one of three screens, chosen by kind. Kind 0 submits the form list and
 * shows the empty-state container when the list is empty. Kind 1 marks dates that already have
 * time cards and moves the picker to the first free day. Any other kind stores the first
 * observation and starts observing foremen.
 */
package app.callbacks2

import android.view.View
import account.AccountUtils
import app.history.calendar.CalendarHeaderUpdater
import app.forms.model.ListItem
import app.model3.Observation
import com.solbetor.hcssmobile.forms.selection.FormSelectionFragment
import com.solbetor.hcssmobile.observation.ForemanPickerDialog
import com.solbetor.hcssmobile.ixnotia.CopyTimeCardDialog
import java.util.Calendar
import org.joda.time.LocalDate

class ResultHandler(val target: Any, val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val list = result as List<ListItem>
                with(target as FormSelectionFragment) {
                    binding!!.container.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    adapter.submitList(list)
                    // An empty list leaves nothing to select, so any active selection is cleared.
                    if (list.isEmpty()) {
                        if (viewModel.isLoading) {
                            viewModel.clearSelection()
                        }
                    }
                }
            }
            1 -> {
                // Each string is parsed as a Joda LocalDate; an unparsable string throws before
                // the dialog is touched.
                val disabledDates = hashSetOf<LocalDate?>()
                (result as List<String>).forEach { disabledDates.add(LocalDate.parse(it)) }
                with(target as CopyTimeCardDialog) {
                    dateSetListener?.disabledDates = disabledDates
                    datePicker?.setDisabledDays(arrayOfNulls<Calendar>(0))
                    // First day from the current date that has no time card yet
                    var date = mPrefManager.configStore.currentJodaDate
                    // Steps forward one day at a time. For example, if today and tomorrow are both
                    // disabled, the picker lands two days ahead. The loop ends because the set is
                    // finite.
                    while (disabledDates.contains(date)) {
                        date = date.plusDays(1)
                    }
                    datePicker?.onDayOfMonthSelected(date.year, date.monthOfYear - 1, date.dayOfMonth)
                    // Disposing the subscription here stops later emissions from moving the picker
                    // again.
                    jobSubscription?.let { it.dispose() }
                }
            }
            else -> {
                target as ForemanPickerDialog
                // Throws if the list is empty; only the first element is used.
                target.selectedObservation = (result as List<*>)[0] as Observation
                // Any earlier favorites subscription is disposed first, so only one foreman stream
                // feeds the dialog.
                target.favoritesSubscription?.let { it.dispose() }
                // The foreman query runs on the IO scheduler, and its results are delivered on the
                // main thread.
                target.favoritesSubscription = target.mManager
                    .getDatabase(
                        AccountUtils.getAccount(target.context!!)
                    )
                    .baseDao()
                    .observeForemen()
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(CalendarHeaderUpdater(target, 2)::invoke)
            }
        }
    }
}
