/*
 * Serves two callbacks chosen by type, with source and target meaning different things in each.
 * For 0, target is the week's first day and source the history activity, and seven CalendarDay
 * cells of inspection icons are built and reported. For 1, source is a transmission row's view
 * holder and target its adapter, and the row's subtitle gets a status text and colour. Other types
 * do nothing.
 */
package app.history.calendar

import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.model3.Inspection
import app.model3.Transmission
import app.model3.TransmissionStatus
import com.solbetor.hcssmobile.settings.TransmissionAdapter
import com.solbetor.hcssmobile.settings.TransmissionAdapter.ViewHolder as TransmissionViewHolder
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.history.CalendarDay
import com.solbetor.hcssmobile.history.HistoryActivity
import java.time.LocalDate

class InspectionHistoryLoader(
    val type: Int,
    val source: Any,
    val target: Any
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // Type 0 builds one week of inspection icons, 1 colours a transmission row by status.
        when (type) {
            0 -> {
                val inspections = o as List<Inspection>
                val listE = arrayListOf<CalendarDay>()
                for (col in 0..6) {
                    val paintRows = arrayListOf<CalendarDay.CalendarIconEntry>()
                    val newDate = (target as LocalDate).plusDays(col.toLong())
                    // For example, a deleted inspection with sentDate 0 is hidden, while a deleted
                    // one with a nonzero sentDate still shows, marked as sent.
                    val shownInspections = inspections.filter {
                        // Dates compare as LocalDate values here. Deleted inspections are hidden
                        // unless they were sent.
                        it.date == newDate && (it.sentDate != 0L || !it.deleted)
                    }
                    // Each shown inspection gets its own icon; unlike diaries, several on one job
                    // are not merged.
                    for (inspection in shownInspections) {
                        // Sent once it has a sent date.
                        val w = inspection.sentDate != 0L
                        paintRows.add(CalendarDay.CalendarIconEntry(inspection.id, inspection.jobId, w, false, 0))

                    }
                    listE.add(
                        CalendarDay((source as HistoryActivity), newDate, HistoryModule.INSPECTIONS, paintRows))

                }
                (source as HistoryActivity).onModuleEntriesLoaded(HistoryModule.INSPECTIONS, listE)
            }
            1 -> {
                // A null transmission yields a null status and so falls to the not transmitted
                // case.
                val transmission = o as Transmission?
                val status = transmission?.transmissionStatus
                // Each known status sets its own string and the colour resource held by that
                // status constant.
                when (status) {
                    TransmissionStatus.PENDING -> {
                        (source as TransmissionViewHolder).subtitleView.text =
                            (target as TransmissionAdapter).activity.getString(R.string.cmn_pending)
                        source.subtitleView.setTextColor(
                            ContextCompat.getColor(
                                target.activity, TransmissionStatus.PENDING.colorId
                            )
                        )
                    }
                    TransmissionStatus.SUCCESSFUL -> {
                        (source as TransmissionViewHolder).subtitleView.text =
                            (target as TransmissionAdapter).activity.getString(R.string.cmn_successful)
                        source.subtitleView.setTextColor(
                            ContextCompat.getColor(
                                target.activity, TransmissionStatus.SUCCESSFUL.colorId
                            )
                        )
                    }
                    TransmissionStatus.FAILED -> {
                        (source as TransmissionViewHolder).subtitleView.text =
                            (target as TransmissionAdapter).activity.getString(R.string.cmn_failed)
                        source.subtitleView.setTextColor(
                            ContextCompat.getColor(
                                target.activity, TransmissionStatus.FAILED.colorId
                            )
                        )
                    }
                    else -> {
                        (source as TransmissionViewHolder).subtitleView.text =
                            (target as TransmissionAdapter).activity.getString(R.string.cmn_not_transmitted)
                        // Without a status, the subtitle uses the theme's primary text colour
                        // instead of a status colour.
                        val context = target.activity
                        val value = TypedValue()
                        // With references followed, a nonzero resourceId names a colour resource
                        // to load, while 0 means the attribute held a direct colour value in data.
                        context.theme.resolveAttribute(android.R.attr.textColorPrimary, value, true)
                        val resourceId = value.resourceId
                        source.subtitleView.setTextColor(
                            if (resourceId == 0) value.data else ContextCompat.getColor(
                                context, resourceId
                            )
                        )

                    }
                }
            }
        }
        return Unit
    }
}
