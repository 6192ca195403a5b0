/*
 * Drives the forgot-password flow from the login screen: open it, enter an email, press Continue,
 * and check where navigation lands. A known address reaches the sent screen, and both of its ways
 * out go back to login. A malformed or unknown address keeps the screen with an error. Each wait
 * checks the graph's destination together with a view only that screen shows, so a following
 * helper finds the new screen's views. The helpers are meant to run in order: openForgotPassword,
 * then requestReset, then a wait on the outcome.
 */
package com.zalteno.ui.forgotpassword

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.test.core.app.ActivityScenario
import com.zalteno.ApiStubRule
import com.zalteno.OLIVIA
import com.zalteno.R
import com.zalteno.destination
import com.zalteno.isShowing
import com.zalteno.ui.MainActivity
import com.zalteno.view
import com.zalteno.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordFragmentTest {
    @get:Rule
    val api = ApiStubRule()

    private fun MainActivity.openForgotPassword() {
        // The login screen may not be laid out right after launch, so the click waits for its
        // button.
        waitUntil { isShowing("button_forgot_password") }
        view<View>("button_forgot_password").performClick()
        // Waiting for button_continue as well as the destination makes sure requestReset finds the
        // new screen's field and button.
        waitUntil { destination() == R.id.forgotPasswordFragment && isShowing("button_continue") }
    }

    /** Waits until the sent screen is shown, not only named by the graph: Back goes to the screen on view. */
    private fun MainActivity.waitForSentEmail() =
        waitUntil { destination() == R.id.sentEmailFragment && isShowing("button_back_login") }

    private fun MainActivity.requestReset(email: String) {
        view<EditText>("edit_text_email").setText(email)
        // Idles the main looper so work posted by setting the text runs before the click reads the
        // email.
        shadowOf(Looper.getMainLooper()).idle()
        view<View>("button_continue").performClick()
    }

    @Test
    fun `a known email sends the reset mail and the sent screen leads back to login`() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.openForgotPassword()
                activity.requestReset(OLIVIA)
                activity.waitForSentEmail()
                activity.view<View>("button_back_login").performClick()
                // The flow is walked a second time so that the system Back, not only the sent
                // screen's button, is checked from the same screen.
                waitUntil { activity.destination() == R.id.loginFragment }

                activity.openForgotPassword()
                activity.requestReset(OLIVIA)
                activity.waitForSentEmail()
                activity.onBackPressedDispatcher.onBackPressed()
                waitUntil { activity.destination() == R.id.loginFragment }
            }
        }
    }

    @Test
    fun `a bad or unknown email keeps the screen with its error, and the toolbar arrow goes back`() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.openForgotPassword()
                // An address with nothing after the @ is caught with the invalid-email text shown
                // inline under the field.
                activity.requestReset("nobody@")
                waitUntil { activity.view<TextView>("text_erro_email").text == activity.getString(R.string.error_invalid_email) }

                activity.requestReset("nobody@example.com")
                // The unknown address passes the inline check, so the refusal arrives as a toast
                // with the server's message and the inline error is cleared.
                waitUntil { ShadowToast.shownToastCount() > 0 }
                val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text_message)
                assertEquals("We can't find a user with that email address.", toast.text.toString())
                assertEquals("", activity.view<TextView>("text_erro_email").text.toString())
                assertEquals(R.id.forgotPasswordFragment, activity.destination())

                // The toolbar's navigation arrow is its first ImageButton child; clicking it has
                // to pop back to login.
                activity.view<Toolbar>("toolbar").children.filterIsInstance<ImageButton>().first().performClick()
                waitUntil { activity.destination() == R.id.loginFragment }
            }
        }
    }
}
