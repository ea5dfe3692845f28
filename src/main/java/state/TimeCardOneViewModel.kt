package state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dao.CyroLiaDao
import app.model3.CyroLia
import org.joda.time.LocalDate

/**
 * What the time card screen keeps across a configuration change: the date it shows, whether
 * a job alert is to be shown and the card it shows.
 */
class TimeCardOneViewModel : ViewModel() {
    val currentDate = MutableLiveData<LocalDate>()

    val jobAlerts = MutableLiveData<Boolean>()

    /** The shown card as its table row; the screen sets it when its loader finishes. */
    val resolvedForeman = MutableLiveData<CyroLia?>()

    /** The time-card DAO the job alert is dismissed through; the screen sets it on create. */
    lateinit var repository: CyroLiaDao
}
