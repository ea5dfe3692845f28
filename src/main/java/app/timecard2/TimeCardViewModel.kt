/*
 * Resolves a foreman code from saved state, falling back to business data, and keeps a selected
 * date seeded from prefs. When a code exists, resolvedForeman switches on each date to the
 * LiveData from ValueHandler(this, 1), and derivedState maps that result through
 * ChatTabRepository.INSTANCE.
 */
package app.timecard2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.callbacks2.ValueHandler
import app.listeners3.AppDependencies
import java.time.LocalDate

class TimeCardViewModel(
    val repository: AppDependencies,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    val foremanCode: String? =
        savedStateHandle.get<String>("extra_foreman_code") ?: repository.businessData.foremanCode

    val selectedDate =
        MutableLiveData<LocalDate>(repository.prefs.getCurrentDate())

    /**
     * Without a foreman code, date changes never reach derivedState.
     */
    val resolvedForeman = if (foremanCode != null)
        selectedDate.switchMap(ValueHandler(this, 1) as (LocalDate) -> LiveData<Double?>?)
    else
        MutableLiveData(null)

    val derivedState =
        resolvedForeman.map(ChatTabRepository.INSTANCE)
}
