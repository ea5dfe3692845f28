/*
 * Routes a view click to one of four actions chosen by the type code, each casting target to the
 * screen or dialog it acts on. The actions scroll the history calendar a week ahead, reveal a
 * dialog's content, open a note picker for a time card quantity, or update a follow-up status from
 * a radio button. Types outside 0 to 3 do nothing.
 */
package app.history.calendar

import android.content.ContentUris
import android.view.View
import android.widget.RadioButton
import com.solbetor.hcssmobile.dialogs.NoteIndexDialog
import com.solbetor.hcssmobile.history.HistoryActivity
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog
import com.solbetor.hcssmobile.ixnotia.QuantityFragment
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import com.kizitonwose.calendarview.CalendarView
import app.injection2.NetworkUtils
import java.time.LocalDate

class ClickActionHandler(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                var firstDate: LocalDate?
                val visibleDay = (target as HistoryActivity).mBinding.calendarView.findFirstCompletelyVisibleDay()
                if (visibleDay != null) {
                    firstDate = visibleDay.date
                } else {
                    firstDate = null
                }
                // Without a completely visible day nothing scrolls; otherwise the calendar moves
                // to the date seven days after it.
                firstDate?.let { date ->
                    target.mBinding.calendarView.smoothScrollToDate(date.plusDays(7L))
                }
            }
            1 -> {
                (target as CostCodeDialog).binding!!.contentLayout.setVisibility(View.VISIBLE)
                target.binding!!.loadingLayout.progressBar.setVisibility(View.GONE)
            }
            2 -> {
                NoteIndexDialog.newInstance(
                (target as QuantityFragment).businessUnitId,
                    target.jobId,
                    NoteIndexDialog.NoteIndexType.COST_CODE_TAG,
                    NetworkUtils.EntityType.TimecardQuantity,
                    ContentUris.withAppendedId(
                        CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri,
                        target.quantityId),
                    "tag_guid"
                ).show(target.parentFragmentManager, "note_index_picker")
            }
            3 -> {
                (target as EditFollowUpDialogFragment).updateStatus(
                    v as RadioButton
                )
            }
        }
    }

}
