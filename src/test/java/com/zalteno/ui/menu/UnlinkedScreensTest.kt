/*
 * Robolectric test for screens with no route from the rest of the app, checking that each one
 * reaches the resumed state and shows a view from its layout. The login code screen is reached by
 * navigating the nav controller straight to its destination. The other screens are created by hand
 * and shown one after another in the same activity, either as dialogs or by replacing the nav
 * host's content.
 */
package com.zalteno.ui.menu

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.test.core.app.ActivityScenario
import com.zalteno.ApiStubRule
import com.zalteno.R
import com.zalteno.isShowing
import com.zalteno.ui.MainActivity
import com.zalteno.ui.forgotpassword.entercode.ForgotPWEnterCodeFragment
import com.zalteno.ui.menu.securelogin.SecureSettingFragment
import com.zalteno.ui.menu.securelogin.confirm.SecureConfirmFragment
import com.zalteno.ui.menu.securelogin.enterpassword.EnterPasswordBottomSheetFragment
import com.zalteno.ui.menu.securelogin.options.SecureOptionBottomSheetFragment
import com.zalteno.ui.menu.securelogin.phoneNumber.PhoneNumberFragment
import com.zalteno.view
import com.zalteno.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Screens that the code holds but nothing opens: each must still show without error.
 */
@RunWith(RobolectricTestRunner::class)
class UnlinkedScreensTest {
    @get:Rule
    val api = ApiStubRule()

    @Test
    fun `the sign-in code, reset code and secure-login screens show`() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { activity.isShowing("button_sign_in") }
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.loginCodeFragment)
                // The code screen counts as ready once the PIN view shows and the countdown text
                // reads 0:30.
                waitUntil { activity.isShowing("pin_view") && activity.view<TextView>("text_time").text == "0:30" }

                val screens = listOf<Pair<Fragment, String>>(
                    ForgotPWEnterCodeFragment() to "text_time",
                    SecureSettingFragment() to "layout_secure_method",
                    SecureConfirmFragment() to "button_cancel",
                    SecureOptionBottomSheetFragment() to "button_change_phone_number",
                    EnterPasswordBottomSheetFragment.newInstance() to "button_confirm",
                )
                screens.forEach { (screen, idName) ->
                    val manager = activity.supportFragmentManager
                    // DialogFragments, such as the bottom sheets, are shown on the activity's
                    // fragment manager; every other screen replaces the nav host's content and is
                    // pushed on the back stack.
                    if (screen is DialogFragment) screen.show(manager, null)
                    else manager.beginTransaction().replace(R.id.nav_host_fragment, screen).addToBackStack(null).commit()
                    waitUntil { screen.isResumed && activity.isShowing(idName) }
                    // Each dialog is dismissed before the next screen is shown, so it cannot cover
                    // the view that the next check looks for.
                    if (screen is DialogFragment) screen.dismiss()
                }
                val phoneNumber = PhoneNumberFragment()
                // The fragment is added with no container, so only its lifecycle is checked;
                // commitNow runs the transaction synchronously, which lets isResumed be asserted
                // without waiting.
                activity.supportFragmentManager.beginTransaction().add(phoneNumber, null).commitNow()
                assertTrue(phoneNumber.isResumed)
            }
        }
    }
}
