package com.zalteno.ui.home

import com.zalteno.base.fragment.BaseFragment
import com.zalteno.ui.livestream.LiveStreamFragment
import com.zalteno.ui.menu.MenuFragment
import com.zalteno.ui.notification.list.NotificationFragment
import com.zalteno.ui.playback.MainFragment

/**
 * Each tab pairs a fixed fragment tag with a factory. getInstance builds a new fragment on every
 * call, so finding an existing fragment has to go through the tag.
 */
object Screens {
    const val FRAGMENT_TAG_LIVE_STREAM = "FRAGMENT_TAG_LIVE_STREAM"
    object LiveStreamTab : Screen(tag = FRAGMENT_TAG_LIVE_STREAM) {
        override fun getInstance(): BaseFragment {
            return LiveStreamFragment()
        }
    }

    const val FRAGMENT_TAG_PLAYBACK = "FRAGMENT_TAG_PLAYBACK"
    object PlaybackTab : Screen(tag = FRAGMENT_TAG_PLAYBACK) {
        override fun getInstance(): MainFragment {
            return MainFragment()
        }
    }
    const val FRAGMENT_TAG_NOTIFICATION = "FRAGMENT_TAG_NOTIFICATION"
    object NotificationTab : Screen(tag = FRAGMENT_TAG_NOTIFICATION) {
        override fun getInstance(): NotificationFragment {
            return NotificationFragment()
        }
    }

    const val FRAGMENT_TAG_MENU = "FRAGMENT_TAG_MENU"
    object MenuTab : Screen(tag = FRAGMENT_TAG_MENU) {
        override fun getInstance(): MenuFragment {
            return MenuFragment()
        }
    }
}
