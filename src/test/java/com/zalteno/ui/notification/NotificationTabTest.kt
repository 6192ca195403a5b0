package com.zalteno.ui.notification

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.tabs.TabLayout
import com.zalteno.ApiStubRule
import com.zalteno.launchSignedIn
import com.zalteno.ui.MainActivity
import com.zalteno.view
import com.zalteno.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationTabTest {
    @get:Rule
    val api = ApiStubRule()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun explore() {
        launchSignedIn().use { scenario ->
            scenario.onActivity { activity ->
                activity.view<View>("notification").performClick()
                val pager = activity.view<ViewPager2>("view_pager")
                waitUntil { (pager.getChildAt(0) as RecyclerView).childCount > 0 }
                val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0)
                val list = page.findViewById<EpoxyRecyclerView>(com.zalteno.R.id.recycler_view)
                waitUntil { (list.adapter?.itemCount ?: 0) > 3 }
                println("ITEMS " + list.adapter!!.itemCount)
                println("TEXTS " + texts(list))
                activity.view<TabLayout>("tab_layout").getTabAt(1)!!.select()
                waitUntil { (pager.getChildAt(0) as RecyclerView).childCount > 0 && pager.currentItem == 1 }
                Thread.sleep(2000)
                waitUntil { false }
            }
        }
    }
}
