// Stand-in for com.kizitonwose.calendarview.utils.Size of kizitonwose CalendarView 1.x, which no
// registry serves.
package com.kizitonwose.calendarview.utils

data class Size(val width: Int, val height: Int)
