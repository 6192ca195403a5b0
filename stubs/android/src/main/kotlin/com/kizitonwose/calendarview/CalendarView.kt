// Stand-in for kizitonwose CalendarView 1.x (not the real library): months as pages of day cells.
package com.kizitonwose.calendarview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit

/**
 * Shows the months of [setupAsync]'s range as horizontal pages that snap into place. Each page is
 * a grid of 6 weeks x 7 days starting on the given first day of the week; days of the months
 * before and after fill the grid. Each cell is inflated from [dayViewResource] (its
 * layout_height is kept, the width is a seventh) and handed to [dayBinder].
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /** The day cell layout: `android:layout` on the view in XML, or set before setupAsync completes. */
    var dayViewResource: Int = attrs?.getAttributeResourceValue(ANDROID_NS, "layout", 0) ?: 0

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            refresh()
        }

    private var startMonth = YearMonth.now()
    private var monthCount = 0
    private var firstDayOfWeek = DayOfWeek.MONDAY

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
    }

    private var setup: Runnable? = null

    /**
     * Takes the range on the main thread's next turn once the view is in a window, then calls
     * [completion]; a setup still pending when the view leaves the window never runs.
     */
    fun setupAsync(
        startMonth: YearMonth,
        endMonth: YearMonth,
        firstDayOfWeek: DayOfWeek,
        completion: () -> Unit = {}
    ) {
        setup = Runnable {
            this.startMonth = startMonth
            this.firstDayOfWeek = firstDayOfWeek
            monthCount = indexOf(endMonth) + 1
            refresh()
            completion()
        }.also { post(it) }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(setup)
        super.onDetachedFromWindow()
    }

    fun scrollToMonth(month: YearMonth) = scrollToPosition(indexOf(month))

    @SuppressLint("NotifyDataSetChanged")
    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    /** Rebinds the pages whose grid can show [date]: its month and the months either side. */
    fun notifyDateChanged(date: LocalDate) {
        val index = indexOf(YearMonth.from(date))
        for (page in index - 1..index + 1) {
            if (page in 0 until monthCount) adapter?.notifyItemChanged(page)
        }
    }

    private fun indexOf(month: YearMonth) = ChronoUnit.MONTHS.between(startMonth, month).toInt()

    /** A new adapter, so that no cell made by an earlier binder is reused. */
    private fun refresh() {
        if (monthCount > 0 && dayBinder != null) adapter = MonthAdapter()
    }

    private class MonthHolder(grid: LinearLayout, val cells: List<ViewContainer>) : ViewHolder(grid)

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        @Suppress("UNCHECKED_CAST")
        private val binder = dayBinder as DayBinder<ViewContainer>

        override fun getItemCount() = monthCount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val inflater = LayoutInflater.from(context)
            val grid = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }
            val cells = List(WEEKS) {
                val week = LinearLayout(context)
                grid.addView(week, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                List(7) {
                    val view = inflater.inflate(dayViewResource, week, false)
                    week.addView(view, LinearLayout.LayoutParams(0, view.layoutParams.height, 1f))
                    binder.create(view)
                }
            }
            return MonthHolder(grid, cells.flatten())
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = startMonth.plusMonths(position.toLong())
            val first = month.atDay(1)
            val daysBefore = Math.floorMod(first.dayOfWeek.value - firstDayOfWeek.value, 7)
            val gridStart = first.minusDays(daysBefore.toLong())
            holder.cells.forEachIndexed { index, cell ->
                val date = gridStart.plusDays(index.toLong())
                val owner = YearMonth.from(date).compareTo(month).let {
                    when {
                        it < 0 -> DayOwner.PREVIOUS_MONTH
                        it == 0 -> DayOwner.THIS_MONTH
                        else -> DayOwner.NEXT_MONTH
                    }
                }
                binder.bind(cell, CalendarDay(date, owner))
            }
        }
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
        const val WEEKS = 6
    }
}
