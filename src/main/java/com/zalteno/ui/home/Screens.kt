package com.zalteno.ui.home

import com.zalteno.base.fragment.BaseFragment
import com.zalteno.ui.livestream.LiveStreamFragment
import com.zalteno.ui.menu.MenuFragment
import com.zalteno.ui.notification.list.NotificationFragment
import com.zalteno.ui.playback.MainFragment

/**
 * Each tab pairs a fixed fragment tag with a factory. instance builds a new fragment on every
 * read, so finding an existing fragment has to go through the tag.
 */
object Screens {
    const val FRAGMENT_TAG_LIVE_STREAM = "FRAGMENT_TAG_LIVE_STREAM"
    object LiveStreamTab : Screen(screenKey = FRAGMENT_TAG_LIVE_STREAM) {
        override val instance: BaseFragment
            get() = LiveStreamFragment()
    }

    const val FRAGMENT_TAG_PLAYBACK = "FRAGMENT_TAG_PLAYBACK"
    object PlaybackTab : Screen(screenKey = FRAGMENT_TAG_PLAYBACK) {
        override val instance: MainFragment
            get() = MainFragment()
    }
    const val FRAGMENT_TAG_NOTIFICATION = "FRAGMENT_TAG_NOTIFICATION"
    object NotificationTab : Screen(screenKey = FRAGMENT_TAG_NOTIFICATION) {
        override val instance: NotificationFragment
            get() = NotificationFragment()
    }

    const val FRAGMENT_TAG_MENU = "FRAGMENT_TAG_MENU"
    object MenuTab : Screen(screenKey = FRAGMENT_TAG_MENU) {
        override val instance: MenuFragment
            get() = MenuFragment()
    }
}
