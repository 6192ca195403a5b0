// Stand-in for kizitonwose CalendarView 1.x (not the real library): a day cell's data.
package com.kizitonwose.calendarview.model

import java.time.LocalDate

/** Which month of a page's grid a day belongs to. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

data class CalendarDay(val date: LocalDate, val owner: DayOwner)
