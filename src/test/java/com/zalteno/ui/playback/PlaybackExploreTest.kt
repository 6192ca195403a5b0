package com.zalteno.ui.playback

import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalteno.ApiStubRule
import com.zalteno.launchSignedIn
import com.zalteno.view
import com.zalteno.waitUntil
import com.zalteno.windowRoots
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.DragEventBuilder

@RunWith(RobolectricTestRunner::class)
class PlaybackExploreTest {
    @get:Rule
    val api = ApiStubRule()

    @Test
    fun explore() {
        launchSignedIn().use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { runCatching { activity.view<View>("play_back") }.isSuccess }
                activity.view<View>("play_back").performClick()
                waitUntil { runCatching { activity.view<TextView>("text_date_from").text.isNotEmpty() }.getOrDefault(false) }
                activity.view<View>("button_select").performClick()
                waitUntil { runCatching { activity.view<View>("text_duration") }.isSuccess }
                runCatching { waitUntil { runCatching { activity.view<RecyclerView>("recycler_view").childCount == 4 }.getOrDefault(false) } }
                windowRoots().filter { it.isShown }.forEach { print(it, 0) }
                val grid = activity.view<RecyclerView>("recycler_view")
                val sheet = activity.view<View>("layout_add_device")
                println("sheet state " + BottomSheetBehavior.from(sheet).state + " top " + sheet.top)
                grid.getChildAt(1).let { c ->
                    val down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10f, 10f, 0)
                    val up = android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 10f, 10f, 0)
                    c.dispatchTouchEvent(down); c.dispatchTouchEvent(up)
                }
                pause(1000)
                println("sheet state " + BottomSheetBehavior.from(sheet).state + " top " + sheet.top)
                activity.view<EditText>("edit_text_search").setText("dock")
                pause(500)
                windowRoots().filter { it.isShown }.forEach { print(it, 0) }
                val row = (activity.view<RecyclerView>("epoxy_recycler_view")).let { list ->
                    (0 until list.childCount).map { list.getChildAt(it) }.first { (it.findViewById<TextView>(com.zalteno.R.id.text_device_name)?.text ?: "").startsWith("Loading dock") }
                }
                println("long click " + row.performLongClick())
                val cell = grid.getChildAt(0)
                fun drag(action: Int) = grid.dispatchDragEvent(
                    DragEventBuilder.newBuilder().setAction(action).setX(cell.x + 10).setY(cell.y + 10).setLocalState(row).build()
                )
                println("started " + drag(DragEvent.ACTION_DRAG_STARTED))
                println("drop " + drag(DragEvent.ACTION_DROP))
                println("ended " + drag(DragEvent.ACTION_DRAG_ENDED))
                pause(4000)
                println("sheet state " + BottomSheetBehavior.from(sheet).state + " top " + sheet.top)
                windowRoots().filter { it.isShown }.forEach { print(it, 0) }
            }
        }
    }

    private fun pause(ms: Long) {
        val end = System.currentTimeMillis() + ms
        waitUntil(ms + 5000) { System.currentTimeMillis() > end }
    }

    private fun print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" }.orEmpty()
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text + " ${view.width}x${view.height} @${view.top}")
        (view as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { print(g.getChildAt(it), depth + 1) } }
    }
}
