/*
 * Robolectric tests that drive MainActivity's login screen through real view clicks, with the API
 * answered by ApiStubRule. The signIn helper fills both fields, drains the main looper and then
 * taps Sign in. The banner helper returns the error text, or null while that view cannot be found,
 * so callers can poll it. One test follows a successful sign-in into Home and checks what is
 * stored with the session. The other checks the validation errors, a rejected password and the
 * password visibility toggle.
 */
package com.zalteno.ui.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.test.core.app.ActivityScenario
import com.zalteno.ApiStubRule
import com.zalteno.OLIVIA
import com.zalteno.OLIVIA_PASSWORD
import com.zalteno.R
import com.zalteno.data.db.AppDatabase
import com.zalteno.ui.MainActivity
import com.zalteno.view
import com.zalteno.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    @get:Rule
    val api = ApiStubRule()

    private fun MainActivity.signIn(email: String, password: String) {
        // The login screen may still be inflating right after launch, so the lookup is retried
        // until the button exists rather than failing on the first try.
        waitUntil { runCatching { view<View>("button_sign_in") }.isSuccess }
        view<EditText>("edit_text_email").setText(email)
        view<EditText>("edit_text_password").setText(password)
        // Idling the main looper runs any work posted by setText, so the click sees both fields'
        // new values.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        view<View>("button_sign_in").performClick()
    }

    /**
     * runCatching turns a missing error view into null instead of an exception, which lets a wait
     * loop keep polling until the expected text appears.
     */
    private fun MainActivity.banner() = runCatching { view<TextView>("text_error").text.toString() }.getOrNull()

    @Test
    fun `signing in opens Home alone, stores the session and remembers the email`() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.signIn(OLIVIA, OLIVIA_PASSWORD)
                // The bottom navigation appearing is taken as the sign that Home has replaced
                // Login.
                waitUntil { runCatching { activity.view<View>("bottom_navigation") }.isSuccess }
                val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
                assertEquals(R.id.homeFragment, navController.currentDestination?.id)
                // No previous back stack entry means Login was popped, so Back from Home cannot
                // return to it.
                assertNull(navController.previousBackStackEntry)
                assertTrue(activity.appManager.isLogin())
                val database = AppDatabase.getInstance(activity)
                runBlocking {
                    assertEquals("Olivia Grant", activity.accountRepo.currentAccountFlow.first().name)
                    // Each table is expected to hold 16 rows, saved for this account as part of
                    // sign-in.
                    assertEquals(16, database.deviceStreamDao.allDeviceStream().size)
                    assertEquals(16, database.playbackDao.allDevicePlayback().size)
                    // The logout runs inside runBlocking so that it finishes before the test waits
                    // for the login screen to come back.
                    activity.appManager.logout()
                }
                // The next sign-in starts with the email filled in.
                waitUntil { runCatching { activity.view<EditText>("edit_text_email").text.toString() }.getOrNull() == OLIVIA }
            }
        }
    }

    @Test
    fun `field errors and a wrong password show in the banner, and the toggle unmasks the password`() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.signIn("olivia@", "")
                // Each sign-in sends a case the next check rejects: a malformed email first, then
                // a valid email with an empty password, then a password the server refuses.
                waitUntil { activity.banner() == activity.getString(R.string.error_invalid_email) }
                activity.signIn(OLIVIA, "")
                waitUntil { activity.banner() == activity.getString(R.string.error_password_empty) }
                activity.signIn(OLIVIA, "wrong-pass")
                waitUntil { activity.banner() == activity.getString(R.string.invalid_credentials_please_try_again) }
                // After the refused password the nav controller must still be on loginFragment, so
                // a failed sign-in never navigates.
                assertEquals(R.id.loginFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)

                val password = activity.view<EditText>("edit_text_password")
                activity.view<View>("image_toggle_password").performClick()
                // A null transformationMethod means the EditText shows plain text; the second tap
                // must restore a masking method.
                waitUntil { password.transformationMethod == null }
                activity.view<View>("image_toggle_password").performClick()
                waitUntil { password.transformationMethod != null }
            }
        }
    }
}

