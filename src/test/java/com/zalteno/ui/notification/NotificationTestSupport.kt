package com.zalteno.ui.notification

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zalteno.R
import com.zalteno.ui.MainActivity
import com.zalteno.ui.home.HomeFragment
import com.zalteno.ui.home.Screens
import com.zalteno.ui.notification.list.NotificationFragment
import com.zalteno.view
import com.zalteno.waitUntil
import org.robolectric.shadows.ShadowToast

/**
 * Taps Home's notification item and returns the tab once it shows.
 */
fun MainActivity.openNotifications(): NotificationFragment {
    waitUntil { runCatching { view<View>("notification") }.isSuccess }
    view<View>("notification").performClick()
    val home = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as HomeFragment
    return home.childFragmentManager.findFragmentByTag(Screens.FRAGMENT_TAG_NOTIFICATION) as NotificationFragment
}

/**
 * The list of the pager's page [index] (0 devices, 1 system), once that page exists.
 */
fun NotificationFragment.list(index: Int): EpoxyRecyclerView {
    waitUntil { childFragmentManager.findFragmentByTag("f$index")?.view != null }
    return childFragmentManager.findFragmentByTag("f$index")!!.requireView().findViewById(R.id.recycler_view)
}

fun EpoxyRecyclerView.models() = (adapter as EpoxyControllerAdapter).copyOfModels

inline fun <reified T> EpoxyRecyclerView.count() = models().count { it is T }

/**
 * The texts of every TextView under this view, in layout order.
 */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

fun latestToast(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text_message)?.text?.toString()
