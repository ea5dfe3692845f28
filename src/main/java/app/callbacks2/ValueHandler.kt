package app.callbacks2

import androidx.compose.runtime.MutableState
import app.model3.CostCode
import app.timecard2.TimeCardViewModel
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.forms.selection.FormSelectionFragment
import java.time.LocalDate

/**
 * kind 1 returns the hour total. Every other kind returns Unit.
 */
class ValueHandler(val target: Any, val kind: Int) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                val costCode = result as CostCode?
                with(target as FormSelectionFragment) {
                    viewModel.searchQuery.setValue(
                        if (costCode?.id != null && costCode.id != -1L) {
                            getString(R.string.cost_code, costCode.code, costCode.description)
                        } else {
                            getString(R.string.no_cost_code)
                        }
                    )
                }
            }
            1 -> {
                val date = result as LocalDate
                with(target as TimeCardViewModel) {
                    // The total covers only the current foreman and the current business unit for
                    // this date.
                    return timeCardRepository.appRepository.getTimeCardsHourTotal(
                        date,
                        currentForemanCode,
                        timeCardRepository.repository.getCurrentBusinessUnitId(timeCardRepository.settings),
                    )
                }
            }
            // result must be a String. Any other type throws.
            2 -> (target as MutableState<String>).value = result as String
        }
        return Unit
    }
}
