// Stand-in for com.kizitonwose.calendarview.CalendarView of kizitonwose CalendarView 1.x, which no
// registry serves (Maven Central has only the 2.x API). A horizontal, paged RecyclerView of months
// (or of single weeks when maxRowCount is 1), with just the members the history calendar uses. The
// day cell layout comes from the app:cv_dayViewResource attribute, as in the library.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.Size
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Only cv_dayViewResource is read from XML in this stub, while the library also reads
     * attributes such as cv_orientation, cv_scrollMode, cv_inDateStyle, cv_maxRowCount and
     * cv_hasBoundaries.
     */
    var dayViewResource: Int =
        attrs?.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "cv_dayViewResource", 0) ?: 0

    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; notifyCalendarChanged() }

    var monthScrollListener: ((CalendarMonth) -> Any?)? = null

    var daySize: Size? = null
        set(value) { field = value; notifyCalendarChanged() }

    var inDateStyle: InDateStyle = InDateStyle.ALL_MONTHS
        set(value) { field = value; rebuild() }

    var maxRowCount: Int = 6
        set(value) { field = value; rebuild() }

    var hasBoundaries: Boolean = true
        set(value) { field = value; rebuild() }

    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY
    private val pages = ArrayList<CalendarMonth>()
    private var lastReportedPage = -1

    init {
        // The calendar is always horizontal and paged here, whatever the layout says, while the
        // library defaults to a vertical, continuous calendar and lets cv_orientation and
        // cv_scrollMode change it.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
        adapter = PageAdapter()
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) reportVisiblePage()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        rebuild()
    }

    fun scrollToDate(date: LocalDate) {
        val index = pageOf(date)
        if (index != -1) {
            scrollToPosition(index)
            post { reportVisiblePage() }
        }
    }

    fun smoothScrollToDate(date: LocalDate) {
        val index = pageOf(date)
        if (index != -1) smoothScrollToPosition(index)
    }

    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun findFirstVisibleDay(): CalendarDay? =
        firstDayOfPage((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

    fun findFirstCompletelyVisibleDay(): CalendarDay? =
        firstDayOfPage((layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())

    private fun firstDayOfPage(index: Int): CalendarDay? {
        val page = pages.getOrNull(index) ?: return null
        return page.weekDays.flatten().firstOrNull { it.owner == DayOwner.THIS_MONTH || !hasBoundaries }
    }

    private fun reportVisiblePage() {
        val index = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            .takeIf { it != NO_POSITION } ?: (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val page = pages.getOrNull(index) ?: return
        if (index != lastReportedPage) {
            lastReportedPage = index
            monthScrollListener?.invoke(page)
        }
    }

    /** The page showing the date as a day of its own month, else any page showing it. */
    private fun pageOf(date: LocalDate): Int {
        val own = pages.indexOfFirst { page -> page.weekDays.any { week -> week.any { it.date == date && it.owner == DayOwner.THIS_MONTH } } }
        return if (own != -1) own else pages.indexOfFirst { page -> page.weekDays.any { week -> week.any { it.date == date } } }
    }

    private fun rebuild() {
        val start = startMonth ?: return
        val end = endMonth ?: return
        pages.clear()
        lastReportedPage = -1
        if (hasBoundaries) {
            var month = start
            while (month <= end) {
                val weeks = weeksOf(month, inDateStyle == InDateStyle.ALL_MONTHS || (inDateStyle == InDateStyle.FIRST_MONTH && month == start))
                weeks.chunked(maxRowCount.coerceAtLeast(1)).forEach { pages.add(CalendarMonth(month, it)) }
                month = month.plusMonths(1)
            }
        } else {
            // Without boundaries the weeks run on across months; each day belongs to its own month.
            var day = start.atDay(1)
            if (inDateStyle != InDateStyle.NONE) {
                while (day.dayOfWeek != firstDayOfWeek) day = day.minusDays(1)
            }
            val last = end.atEndOfMonth()
            val weeks = ArrayList<List<CalendarDay>>()
            while (!day.isAfter(last)) {
                weeks.add((0L until 7L).map { CalendarDay(day.plusDays(it), DayOwner.THIS_MONTH) })
                day = day.plusDays(7)
            }
            weeks.chunked(maxRowCount.coerceAtLeast(1)).forEach { pages.add(CalendarMonth(YearMonth.from(it.first().first().date), it)) }
        }
        notifyCalendarChanged()
    }

    private fun weeksOf(month: YearMonth, withInDates: Boolean): List<List<CalendarDay>> {
        val days = ArrayList<CalendarDay>()
        var day = month.atDay(1)
        if (withInDates) {
            var inDate = day
            while (inDate.dayOfWeek != firstDayOfWeek) {
                inDate = inDate.minusDays(1)
                days.add(0, CalendarDay(inDate, DayOwner.PREVIOUS_MONTH))
            }
        }
        while (YearMonth.from(day) == month) {
            days.add(CalendarDay(day, DayOwner.THIS_MONTH))
            day = day.plusDays(1)
        }
        // The last row is filled up with the next month's days.
        while (day.dayOfWeek != firstDayOfWeek) {
            days.add(CalendarDay(day, DayOwner.NEXT_MONTH))
            day = day.plusDays(1)
        }
        val weeks = ArrayList<List<CalendarDay>>()
        var week = ArrayList<CalendarDay>()
        for (d in days) {
            if (d.date.dayOfWeek == firstDayOfWeek && week.isNotEmpty()) {
                weeks.add(week)
                week = ArrayList()
            }
            week.add(d)
        }
        if (week.isNotEmpty()) weeks.add(week)
        return weeks
    }

    private class PageHolder(val rows: LinearLayout) : ViewHolder(rows)

    private inner class PageAdapter : Adapter<PageHolder>() {
        override fun getItemCount(): Int = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val rows = LinearLayout(parent.context)
            rows.orientation = LinearLayout.VERTICAL
            // As in the library, a page is as wide as the calendar, so the snap leaves no sliver of a neighbour.
            rows.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            return PageHolder(rows)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val page = pages[position]
            val binder = dayBinder as DayBinder<ViewContainer>?
            holder.rows.removeAllViews()
            for (week in page.weekDays) {
                val row = LinearLayout(holder.rows.context)
                row.orientation = LinearLayout.HORIZONTAL
                for (day in week) {
                    val view = if (dayViewResource != 0) {
                        LayoutInflater.from(row.context).inflate(dayViewResource, row, false)
                    } else View(row.context)
                    val size = daySize
                    view.layoutParams = LinearLayout.LayoutParams(
                        size?.width ?: LinearLayout.LayoutParams.WRAP_CONTENT,
                        size?.height ?: LinearLayout.LayoutParams.WRAP_CONTENT)
                    row.addView(view)
                    // Here binder.create makes a new container on every bind, so nothing kept in a
                    // container lasts to the next bind, while the library creates one container
                    // per day view and reuses it for later binds.
                    if (binder != null) binder.bind(binder.create(view), day)
                }
                holder.rows.addView(row)
            }
        }
    }
}
