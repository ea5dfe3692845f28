package state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.joda.time.LocalDate

/**
 * What the time card screen keeps across a configuration change: the date it shows and whether
 * a job alert is to be shown.
 */
class TimeCardOneViewModel : ViewModel() {
    val currentDate = MutableLiveData<LocalDate>()

    val jobAlerts = MutableLiveData<Boolean>()
}
