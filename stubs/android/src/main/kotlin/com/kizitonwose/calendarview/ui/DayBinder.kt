// Stand-in for kizitonwose CalendarView 1.x (not the real library): the app's hooks into day cells.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

/** Holds one day cell's view and whatever the binder finds in it. */
open class ViewContainer(val view: View)

interface DayBinder<T : ViewContainer> {
    /** Called once per cell, with the view inflated from the calendar's day layout. */
    fun create(view: View): T

    /** Called whenever the cell shows a (new) day. */
    fun bind(container: T, day: CalendarDay)
}
