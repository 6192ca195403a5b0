/*
 * Robolectric tests of the Notifications tab's two pages, Devices and System, run against
 * ApiStubRule. They check the tabs and their fonts, grouping under headers, paging, errors and
 * pull-to-refresh. font reads the typeface of a tab's single TextView, which shows whether that
 * tab is styled as selected. pull drags a finger down the SwipeRefreshLayout, then finishes the
 * spinner's animation by reflection. scrollToEnd scrolls until the last adapter row is bound. The
 * paging checks count Epoxy models: pages of ten, with one loading row while more remain.
 */
package com.zalteno.ui.notification

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.tabs.TabLayout
import com.zalteno.ApiStubRule
import com.zalteno.R
import com.zalteno.base.views.LoadingView_
import com.zalteno.launchSignedIn
import com.zalteno.ui.notification.list.uimodel.DeviceNotificationView_
import com.zalteno.ui.notification.list.uimodel.HeaderNotificationView_
import com.zalteno.ui.notification.list.uimodel.NoResultView_
import com.zalteno.ui.notification.list.uimodel.SystemNotificationView_
import com.zalteno.view
import com.zalteno.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationListTest {
    @get:Rule
    val api = ApiStubRule()

    /**
     * The TabLayout's first child is the strip that holds one view per tab; index picks the tab,
     * and single fails unless that tab holds exactly one TextView.
     */
    private fun TabLayout.font(index: Int) =
        ((getChildAt(0) as ViewGroup).getChildAt(index) as ViewGroup).let { tab ->
            (0 until tab.childCount).map { tab.getChildAt(it) }.filterIsInstance<TextView>().single().typeface
        }

    /** Pulls the list down as a finger would, past the distance that starts a refresh. */
    private fun EpoxyRecyclerView.pull() {
        scrollToPosition(0)
        // A drag only starts a refresh when the list cannot scroll further up, so the test waits
        // until the top is reached.
        waitUntil { !canScrollVertically(-1) }
        val layout = parent as SwipeRefreshLayout
        // Every event reuses start as its down time, so the layout sees one continuous gesture.
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) =
            layout.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, width / 2f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, 10f + it * 40) }
        touch(MotionEvent.ACTION_UP, 410f)
        assertTrue(layout.isRefreshing)
        // The refresh starts from the spinner view's onAnimationEnd, which a drawn frame calls.
        // Robolectric runs the spinner's animation but never calls it, so it is called here.
        val spinner = layout.children.first { it !== this }
        // The spinner is the layout's only child other than this list, and its animation becomes
        // null once it has run.
        waitUntil { spinner.animation == null }
        // onAnimationEnd is not public on View, so it is made accessible and invoked on the
        // spinner to start the refresh.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    /** Scrolls down as a finger would until the last row shows. */
    private fun EpoxyRecyclerView.scrollToEnd() = waitUntil { scrollBy(0, height / 2); findViewHolderForAdapterPosition(adapter!!.itemCount - 1) != null }

    @Test
    fun `the tab shows Devices and System and keeps the pager, the tabs and their fonts in step`() {
        launchSignedIn().use { scenario ->
            scenario.onActivity { activity ->
                activity.openNotifications()
                val tabs = activity.view<TabLayout>("tab_layout")
                val pager = activity.view<ViewPager2>("view_pager")
                val medium = ResourcesCompat.getFont(activity, R.font.poppins_medium)
                val regular = ResourcesCompat.getFont(activity, R.font.poppins_regular)
                assertEquals(listOf("Devices", "System"), (0..1).map { tabs.getTabAt(it)!!.text })
                assertEquals(0, pager.currentItem)
                // The medium font marks the selected tab and the regular font marks the others.
                assertSame(medium, tabs.font(0))

                tabs.getTabAt(1)!!.view.performClick()
                waitUntil { pager.currentItem == 1 }
                assertSame(regular, tabs.font(0))
                assertSame(medium, tabs.font(1))

                // A swipe back to the first page
                pager.setCurrentItem(0, true)
                // Both the pager and the selected tab must reach 0, showing that a pager change
                // moves the tab selection too.
                waitUntil { pager.currentItem == 0 && tabs.selectedTabPosition == 0 }
                assertSame(medium, tabs.font(0))
                assertSame(regular, tabs.font(1))
            }
        }
    }

    @Test
    fun `device notifications load grouped, page on scrolling and refresh back to the first page`() {
        launchSignedIn().use { scenario ->
            scenario.onActivity { activity ->
                val list = activity.openNotifications().list(0)
                waitUntil { list.count<DeviceNotificationView_>() == 10 }
                // Rows are grouped under New and Earlier headers, and one loading row follows the
                // first page.
                assertEquals(listOf("New", "Earlier"), list.models().filterIsInstance<HeaderNotificationView_>().map { it.header })
                assertEquals(1, list.count<LoadingView_>())
                list.scrollToPosition(0)
                waitUntil { list.findViewHolderForAdapterPosition(2) != null }
                val row = list.findViewHolderForAdapterPosition(2)!!.itemView
                val texts = row.texts()
                // Position 2 is the first device row: its title comes first, then the site and
                // device joined by " > ", then a relative time.
                assertEquals(listOf("Person detected at Front door", "Head office > Front door"), texts.take(2))
                assertTrue(texts[2], texts[2].endsWith("minutes ago"))
                assertTrue(row.findViewById<ImageView>(R.id.image_note).isShown)
                assertTrue(row.findViewById<View>(R.id.image_tag).isShown)

                list.scrollToEnd()
                // With pages of ten, the first scroll to the end gives 20 rows and the second
                // gives 25; the loading row is then gone, so 25 is the whole set.
                waitUntil { list.count<DeviceNotificationView_>() == 20 }
                list.scrollToEnd()
                waitUntil { list.count<DeviceNotificationView_>() == 25 }
                assertEquals(0, list.count<LoadingView_>())

                // A refresh drops the later pages and shows only the first ten again.
                list.pull()
                waitUntil { list.count<DeviceNotificationView_>() == 10 }
            }
        }
    }

    @Test
    fun `a failed load shows its error and the no-notification message`() {
        launchSignedIn().use { scenario ->
            scenario.onActivity { activity ->
                api.stub.stop()
                val list = activity.openNotifications().list(0)
                waitUntil { list.count<NoResultView_>() == 1 && latestToast() != null }
                assertEquals(activity.getString(R.string.no_device_notification), (list.models().single() as NoResultView_).message)
                assertTrue(latestToast()!!, latestToast()!!.contains("localhost"))
            }
        }
    }

    @Test
    fun `system notifications load grouped with their icons, page on scrolling and refresh`() {
        launchSignedIn().use { scenario ->
            scenario.onActivity { activity ->
                val tab = activity.openNotifications()
                activity.view<TabLayout>("tab_layout").getTabAt(1)!!.view.performClick()
                val list = tab.list(1)
                waitUntil { list.count<SystemNotificationView_>() == 10 }
                assertEquals(listOf("New", "Earlier"), list.models().filterIsInstance<HeaderNotificationView_>().map { it.header })
                list.scrollToPosition(0)
                waitUntil { list.findViewHolderForAdapterPosition(3) != null }
                val rows = (2..3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
                // The expected message ends with a space, and assertEquals compares it exactly.
                assertEquals("Device Front-door recording started ", rows[0].findViewById<TextView>(R.id.text_message).text.toString())
                // createdFromResId shows which drawable each row's icon was built from: the start
                // icon for the first row and the offline icon for the second.
                assertEquals(
                    listOf(R.drawable.ic_nf_start, R.drawable.ic_nf_offline),
                    rows.map { shadowOf(it.findViewById<ImageView>(R.id.image_device).drawable).createdFromResId }
                )

                list.scrollToEnd()
                // The System list holds 13 rows: ten on the first page and three on the second,
                // with no loading row after the last page.
                waitUntil { list.count<SystemNotificationView_>() == 13 && list.count<LoadingView_>() == 0 }
                list.pull()
                waitUntil { list.count<SystemNotificationView_>() == 10 }
            }
        }
    }
}
