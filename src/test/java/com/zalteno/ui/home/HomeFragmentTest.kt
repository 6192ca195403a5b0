/*
 * Checks the signed-in home screen: the bottom bar switches between four tab fragments, the
 * notification item gets an unread badge, and the push token is marked as sent. The home fragment
 * sits two levels down, as the primary navigation fragment of the nav host's primary navigation
 * fragment. The visible tab is the home fragment's only visible child. A second pass launches the
 * app once per tab and checks that Back on that tab finishes the activity.
 */
package com.zalteno.ui.home

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalteno.ApiStubRule
import com.zalteno.R
import com.zalteno.launchSignedIn
import com.zalteno.ui.MainActivity
import com.zalteno.ui.livestream.LiveStreamFragment
import com.zalteno.ui.menu.MenuFragment
import com.zalteno.ui.notification.list.NotificationFragment
import com.zalteno.ui.playback.MainFragment
import com.zalteno.view
import com.zalteno.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule
    val api = ApiStubRule()

    private fun MainActivity.home() =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? HomeFragment

    /**
     * singleOrNull gives null while two tabs are visible during a switch, so waits on it hold
     * until only one shows.
     */
    private fun MainActivity.visibleTab(): Fragment? = home()?.childFragmentManager?.fragments?.singleOrNull { it.isVisible }

    @Test
    fun `Home switches tabs, badges the unread count, sends the push token, and Back on each tab closes the app`() {
        val tabs = listOf(
            "play_back" to MainFragment::class.java,
            "notification" to NotificationFragment::class.java,
            "menu" to MenuFragment::class.java,
            "live_stream" to LiveStreamFragment::class.java
        )
        launchSignedIn().use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { activity.visibleTab() is LiveStreamFragment }
                val bar = activity.view<BottomNavigationView>("bottom_navigation")
                // Four is the unread count the badge is expected to show for the default signed-in
                // user.
                waitUntil { bar.getBadge(R.id.notification)?.number == 4 }
                // The test knows the token was sent only from this shared-preferences flag, which
                // HomeFragment's manager reads.
                waitUntil { activity.home()!!.sharedPreferenceManager.getBooleanValue("KEY_SENT_FCM_TOKEN", false) }
                tabs.forEach { (item, tab) ->
                    activity.view<View>(item).performClick()
                    waitUntil { tab.isInstance(activity.visibleTab()) }
                }
            }
        }
        // Each tab's own handleOnBackPressed takes the press; none of them has a step to go back to here.
        tabs.forEach { (item, tab) ->
            launchSignedIn().use { scenario ->
                scenario.onActivity { activity ->
                    waitUntil { runCatching { activity.view<View>(item) }.isSuccess }
                    // Each tab gets its own fresh launch, because the Back press finishes the
                    // activity and nothing can be checked on it afterwards.
                    activity.view<View>(item).performClick()
                    waitUntil { tab.isInstance(activity.visibleTab()) }
                    activity.onBackPressedDispatcher.onBackPressed()
                    // isFinishing is checked straight after the press, so the finish must happen
                    // during the press itself and not on a later looper pass.
                    assertTrue(activity.isFinishing)
                }
            }
        }
    }
}
