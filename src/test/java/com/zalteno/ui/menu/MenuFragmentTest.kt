/*
 * Robolectric tests of the Menu tab and of the web pages reachable from Login and Menu, run
 * against ApiStubRule. openMenu taps the Menu tab and walks down two levels of primary navigation
 * fragments to reach the MenuFragment, so later lookups search only that fragment's view.
 * opensPage taps a link and finds the newest WebView across all window roots, not just the
 * activity's. It checks that WebView's last loaded URL through its Robolectric shadow, then closes
 * the sheet with Done. The remaining tests cover the account name and avatar, the notification
 * switch and logout.
 */
package com.zalteno.ui.menu

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.test.core.app.ActivityScenario
import coil.metadata
import com.zalteno.ApiStubRule
import com.zalteno.R
import com.zalteno.data.db.AppDatabase
import com.zalteno.destination
import com.zalteno.isShowing
import com.zalteno.launchSignedIn
import com.zalteno.ui.MainActivity
import com.zalteno.view
import com.zalteno.waitUntil
import com.zalteno.windowRoots
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MenuFragmentTest {
    @get:Rule
    val api = ApiStubRule()

    /** Opens the Menu tab and returns its fragment, once it shows the account. */
    private fun MainActivity.openMenu(): Fragment {
        waitUntil { isShowing("menu") }
        view<View>("menu").performClick()
        // The activity's primary navigation fragment is the top-level host, and its child
        // manager's primary navigation fragment is the one named home here, whose child manager
        // holds the tab fragments; each !! fails fast if a level has none.
        val home = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        // The MenuFragment can be attached before it is visible, so the wait checks isVisible;
        // single then fails if more than one MenuFragment is attached.
        waitUntil { home.childFragmentManager.fragments.any { it is MenuFragment && it.isVisible } }
        return home.childFragmentManager.fragments.single { it is MenuFragment }
    }

    /**
     * Searching inside the fragment's own view keeps a view with the same id elsewhere in the
     * activity from matching.
     */
    private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

    /**
     * Depth-first search that returns the view itself if it is a WebView, otherwise the first
     * WebView found among a group's children in child order, or null for a leaf that is not one.
     */
    private fun View.findWebView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findWebView() } }

    /** Taps [link], checks that the sheet loads [url], and closes it with Done. */
    private fun MainActivity.opensPage(link: View, url: String) {
        link.performClick()
        waitUntil { isShowing("text_done") }
        // last picks the WebView from the most recent window when several windows hold one.
        assertEquals(url, shadowOf(windowRoots().mapNotNull { it.findWebView() }.last()).lastLoadedUrl)
        view<View>("text_done").performClick()
        // Waiting for Done to disappear makes sure the sheet has closed before the next link is
        // tapped, so two sheets never overlap.
        waitUntil { !isShowing("text_done") }
    }

    @Test
    fun `the web links of Login and Menu open their pages in a sheet that Done closes`() {
        // The first scenario runs signed out, where these links sit on the Login screen; the
        // second uses launchSignedIn to reach the Menu links.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { activity.isShowing("text_term") }
                mapOf(
                    "text_term" to "https://app-site.example/terms-of-use",
                    "text_privacy" to "https://app-site.example/privacy-policy",
                    "text_about_broad_flow" to "https://app-site.example/about",
                    "button_register" to "https://app-portal.example/register",
                ).forEach { (idName, url) -> activity.opensPage(activity.view(idName), url) }
            }
        }
        launchSignedIn().use { scenario ->
            scenario.onActivity { activity ->
                val menu = activity.openMenu()
                // Menu links are looked up by resource id within the menu fragment, whereas the
                // Login links above are looked up by id name across the activity.
                mapOf(
                    R.id.text_security_login to "https://app.sample-vendor.example/settings/security-login",
                    R.id.text_contact_us to "https://www.sample-vendor.example/contact",
                    R.id.text_help_center to "https://www.sample-vendor.example/support",
                ).forEach { (id, url) -> activity.opensPage(menu.find(id), url) }
            }
        }
    }

    @Test
    fun `Menu shows the stored account's name and avatar`() {
        launchSignedIn().use { scenario ->
            scenario.onActivity { activity ->
                val menu = activity.openMenu()
                waitUntil { menu.find<TextView>(R.id.text_user_name).text == "Olivia Grant" }
                // The avatar counts as loaded once Coil has attached request metadata to the
                // ImageView; the image content itself is not compared.
                waitUntil { menu.find<ImageView>(R.id.image_view).metadata != null }
            }
        }
    }

    @Test
    fun `the notification setting shows the account's state and switches it on the server`() {
        launchSignedIn().use { scenario ->
            scenario.onActivity { activity ->
                activity.openMenu().find<View>(R.id.text_notification_setting).performClick()
                waitUntil { activity.destination() == R.id.notificationSettingFragment }
                // The status must start at On, with only the Turn off button showing, so the
                // account stored at sign-in has notifications enabled.
                waitUntil { runCatching { activity.view<TextView>("text_status").text.toString() }.getOrNull() == "Notifications are On" }
                assertTrue(activity.isShowing("button_turn_off") && !activity.isShowing("button_turn_on"))

                activity.view<View>("button_turn_off").performClick()
                // The toast uses a custom view, so its message is read from text_message rather
                // than from the toast's plain text.
                waitUntil { ShadowToast.shownToastCount() > 0 }
                val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text_message)
                assertEquals("Notifications are Off", toast.text.toString())
                assertEquals("Notifications are Off", activity.view<TextView>("text_status").text.toString())
                assertTrue(activity.isShowing("button_turn_on") && !activity.isShowing("button_turn_off"))
                // The stored account follows, so the screen opens on the new state next time.
                assertFalse(runBlocking { activity.accountRepo.currentAccountFlow.first().enablePushNotifications })

                // The first ImageButton among the toolbar's children is tapped as its navigation
                // button, and it must lead back to Home.
                activity.view<Toolbar>("toolbar").children.filterIsInstance<ImageButton>().first().performClick()
                waitUntil { activity.destination() == R.id.homeFragment }
            }
        }
    }

    @Test
    fun `logging out after confirming clears the session and leaves only Login`() {
        launchSignedIn().use { scenario ->
            scenario.onActivity { activity ->
                activity.openMenu().find<View>(R.id.button_logout).performClick()
                // android.R.id.button1 is the positive button of an AlertDialog; the dialog is
                // searched for across the window roots rather than in the activity's view.
                waitUntil { windowRoots().any { it.findViewById<View>(android.R.id.button1)?.isShown == true } }
                windowRoots().firstNotNullOf { it.findViewById<Button>(android.R.id.button1) }.performClick()

                waitUntil { activity.destination() == R.id.loginFragment && activity.isShowing("button_sign_in") }
                // Login being the only back stack entry means Back cannot reach any signed-in
                // screen.
                assertNull(Navigation.findNavController(activity, R.id.nav_host_fragment).previousBackStackEntry)
                assertFalse(activity.appManager.isLogin())
                // An empty device stream table shows that logout also removed the data saved at
                // sign-in.
                runBlocking { assertEquals(0, AppDatabase.getInstance(activity).deviceStreamDao.allDeviceStream().size) }
            }
        }
    }
}
