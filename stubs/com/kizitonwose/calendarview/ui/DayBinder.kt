// Stand-in for com.kizitonwose.calendarview.ui.DayBinder and ViewContainer of kizitonwose
// CalendarView 1.x, which no registry serves.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

open class ViewContainer(val view: View)

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
