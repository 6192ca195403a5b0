package com.zalteno.ui.playback

import android.os.SystemClock
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kizitonwose.calendarview.CalendarView
import com.shawnlin.numberpicker.NumberPicker
import com.zalteno.R
import com.zalteno.databinding.FragmentPlaybackDurationBinding
import com.zalteno.databinding.LayoutHourPickerBinding
import com.zalteno.ui.MainActivity
import com.zalteno.ui.home.HomeFragment
import com.zalteno.ui.playback.play.PlaybackFragment
import com.zalteno.view
import com.zalteno.waitUntil
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import org.robolectric.shadows.DragEventBuilder

/**
 * The screen in the playback tab: the range picker or the playback grid.
 */
fun MainActivity.playbackScreen(): Fragment? =
    (supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? HomeFragment)
        ?.childFragmentManager?.fragments?.firstOrNull { it is MainFragment }
        ?.childFragmentManager?.findFragmentById(R.id.child_fragment_container)

/**
 * The playback grid, once its view exists.
 */
fun MainActivity.playback(): PlaybackFragment {
    waitUntil { (playbackScreen() as? PlaybackFragment)?.view != null }
    return playbackScreen() as PlaybackFragment
}

/**
 * Opens the playback tab and waits until the range picker shows its range.
 */
fun MainActivity.openRangePicker(): PlaybackDurationFragment {
    waitUntil { runCatching { view<View>("play_back") }.isSuccess }
    view<View>("play_back").performClick()
    waitUntil {
        (playbackScreen() as? PlaybackDurationFragment)?.view?.findViewById<TextView>(R.id.text_date_from)?.text?.isNotEmpty() == true
    }
    return playbackScreen() as PlaybackDurationFragment
}

/**
 * The cell of [date] on the calendar, its month scrolled into view (the calendar starts ten years back).
 */
fun CalendarView.cell(date: LocalDate): View {
    val page = 120 + ChronoUnit.MONTHS.between(YearMonth.now(), YearMonth.from(date)).toInt()
    scrollToMonth(YearMonth.from(date))
    waitUntil { findViewHolderForAdapterPosition(page) != null }
    val grid = findViewHolderForAdapterPosition(page)!!.itemView as ViewGroup
    val index = Math.floorMod(date.withDayOfMonth(1).dayOfWeek.value - 1, 7) + date.dayOfMonth - 1
    return (grid.getChildAt(index / 7) as ViewGroup).getChildAt(index % 7)
}

/**
 * Turns the wheel to [value] as a fling landing there does: the listener hears of it.
 */
fun NumberPicker.turnTo(value: Int) {
    NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, value, true)
}

/**
 * Picks [day] from [fromHour]:00 to [toHour]:[toMinute] with the picker's calendars and wheels.
 */
fun FragmentPlaybackDurationBinding.pick(day: LocalDate, fromHour: Int, toHour: Int, toMinute: Int = 0) {
    fun side(date: View, calendar: CalendarView, hour: View, picker: LayoutHourPickerBinding, h: Int, m: Int) {
        date.performClick()
        waitUntil { calendar.isShown }
        calendar.cell(day).performClick()
        hour.performClick()
        waitUntil { picker.root.isShown }
        picker.pickerHour.turnTo(h)
        picker.pickerMinus.turnTo(m)
    }
    side(layoutDateFrom, calendarViewFrom, layoutHourFrom, layoutHourPickerFrom, fromHour, 0)
    side(layoutDateTo, calendarViewTo, layoutHourTo, layoutHourPickerTo, toHour, toMinute)
}

/**
 * Selects the range the picker shows and waits for the empty grid.
 */
fun MainActivity.openPlayback(): PlaybackFragment {
    openRangePicker().requireView().findViewById<View>(R.id.button_select).performClick()
    waitUntil { (playbackScreen() as? PlaybackFragment)?.binding?.recyclerView?.childCount == 4 }
    return playbackScreen() as PlaybackFragment
}

/**
 * A finger going down and up at ([x], [y]), [count] times in quick succession.
 */
fun View.tapAt(x: Float, y: Float = height / 2f, count: Int = 1) {
    val start = SystemClock.uptimeMillis()
    repeat(count) {
        val time = start + it * 100L
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }
}

fun View.tap(count: Int = 1) = tapAt(width / 2f, height / 2f, count)

/**
 * A finger pressed at ([x], [fromY]), moved to [toY] in small steps and lifted.
 */
fun View.drag(x: Float, fromY: Float, toY: Float) {
    val time = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, fromY, 0))
    for (step in 1..20) {
        dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * step / 20, 0))
    }
    dispatchTouchEvent(MotionEvent.obtain(time, time + 400, MotionEvent.ACTION_UP, x, toY, 0))
}

/**
 * The grid cell at [slot].
 */
fun PlaybackFragment.cell(slot: Int): ViewGroup = binding.recyclerView.getChildAt(slot) as ViewGroup

/**
 * The slot's label as its cell shows it, e.g. "#1 Lobby camera".
 */
fun PlaybackFragment.label(slot: Int): String = cell(slot).findViewById<TextView>(R.id.text_device_name).text.toString()

/**
 * Taps the empty cell to open the add-camera sheet, searches the named camera, drags it onto the cell
 * and clears the search.
 */
fun PlaybackFragment.addCamera(name: String, slot: Int) {
    cell(slot).tap()
    binding.layoutAddDevice.editTextSearch.setText(name)
    val list = binding.layoutAddDevice.epoxyRecyclerView
    val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.deviceName() == name } }
    waitUntil { row() != null }
    row()!!.performLongClick()
    val target = cell(slot)
    listOf(DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED).forEach {
        binding.recyclerView.dispatchDragEvent(
            DragEventBuilder.newBuilder().setAction(it).setLocalState(row())
                .setX(target.x + target.width / 2).setY(target.y + target.height / 2).build()
        )
    }
    waitUntil { label(slot) == "#${slot + 1} $name" }
    binding.layoutAddDevice.editTextSearch.setText("")
}

/**
 * The name a row of the add-camera sheet shows, or null for rows without one.
 */
fun View.deviceName(): String? = findViewById<TextView>(R.id.text_device_name)?.text?.toString()

