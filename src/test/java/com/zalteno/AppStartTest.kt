/*
 * A Robolectric test launches MainActivity with the API stubbed and checks that it starts on the
 * login screen. It waits until the sign-in button can be found, then looks up the email and
 * password fields.
 */
package com.zalteno

import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import com.zalteno.base.views.BaseButton
import com.zalteno.ui.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val api = ApiStubRule()

    @Test
    fun `with nobody signed in the app starts on the login screen`() {
        // use closes the scenario once the check finishes.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { runCatching { activity.view<BaseButton>("button_sign_in") }.isSuccess }
                activity.view<EditText>("edit_text_email")
                activity.view<EditText>("edit_text_password")
            }
        }
    }
}
