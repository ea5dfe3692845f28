package timecard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One cell of the time-card grid: the job cost row and the resource column it sits in. The grid
 * keeps the selected cells in a set and saves them with its state.
 */
@Parcelize
data class TimeCardCell(val jobCostId: Long, val resourceId: Long) : Parcelable
