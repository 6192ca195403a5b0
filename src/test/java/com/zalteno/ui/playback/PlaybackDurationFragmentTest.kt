/*
 * Drives the playback range picker under Robolectric, with ApiStubRule applied to every test. The
 * first test picks a day three days back, submits an end before the start and then one too long,
 * and checks the error markers and that the picker stays open. It then accepts 10:00 AM to 2:00
 * PM, checks the playback screen's duration text, and launches the activity a second time to see
 * the same range restored. The other tests reopen the picker after leaving Home and coming back,
 * and follow the licence panels shown for the SAM account.
 */
package com.zalteno.ui.playback

import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ActivityScenario
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.zalteno.ApiStubRule
import com.zalteno.R
import com.zalteno.SAM
import com.zalteno.SAM_PASSWORD
import com.zalteno.base.views.WebviewBottomSheetDialogFragment
import com.zalteno.data.model.AccountStat
import com.zalteno.data.model.CameraLicenses
import com.zalteno.databinding.FragmentPlaybackDurationBinding
import com.zalteno.destination
import com.zalteno.isShowing
import com.zalteno.launchSignedIn
import com.zalteno.view
import com.zalteno.ui.MainActivity
import com.zalteno.pause
import com.zalteno.waitUntil
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaybackDurationFragmentTest {
    @get:Rule
    val api = ApiStubRule()

    @Test
    fun `the picker takes days and times, refuses an invalid range, and a valid one opens playback and is shown again`() {
        // Three days back lies in the past, so it can be picked. The pattern and Locale.ENGLISH
        // fix the month abbreviation whatever the machine's locale is. The date texts are matched
        // with endsWith because they may carry text in front of the date.
        val day = LocalDate.now().minusDays(3)
        val shown = day.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH))
        launchSignedIn().use { scenario ->
            scenario.onActivity { a ->
                val b = FragmentPlaybackDurationBinding.bind(a.openRangePicker().requireView())
                // Start 10:00 and end 9:30 on the same day, so the end comes before the start; the
                // loop's first pass submits this range unchanged.
                b.pick(day, fromHour = 10, toHour = 9, toMinute = 30)
                waitUntil { b.textHourTo.text.toString() == "9:30 AM" }
                assertTrue(b.textDateFrom.text.endsWith(shown) && b.textDateTo.text.endsWith(shown))
                assertEquals("10:00 AM", b.textHourFrom.text.toString())
                // Days after today cannot be picked.
                pause()
                b.layoutDateTo.performClick()
                // Tomorrow's cell is refused, so the To date must still end with the
                // three-days-back day.
                b.calendarViewTo.cell(LocalDate.now().plusDays(1)).performClick()
                // The calendar stays open after a refused tap instead of closing on a choice.
                waitUntil { b.calendarViewTo.isShown }
                assertTrue(b.textDateTo.text.endsWith(shown))

                // An end before the start, then one 4 h 30 min after it, is refused.
                for (hour in listOf(null, 14)) {
                    if (hour != null) {
                        pause()
                        b.layoutHourTo.performClick()
                        b.layoutHourPickerTo.pickerHour.turnTo(hour)
                        waitUntil { b.textHourTo.text.toString() == "2:30 PM" && !b.imageErrorFromDate.isShown }
                    }
                    b.buttonSelect.performClick()
                    waitUntil { b.imageErrorFromDate.isShown && b.imageErrorToHour.isShown }
                    // Each refusal turns the maximum-duration text the error colour, and the next
                    // line checks that the screen did not move on to playback.
                    assertEquals(ContextCompat.getColor(a, R.color.error), b.textMaxDuration.currentTextColor)
                    assertTrue(a.playbackScreen() is PlaybackDurationFragment)
                }
                pause()
                b.layoutHourTo.performClick()
                // Minute 0 makes the end 2:00 PM, exactly 4 h after the start; this span is
                // accepted where 4 h 30 min was not.
                b.layoutHourPickerTo.pickerMinus.turnTo(0)
                waitUntil { b.textHourTo.text.toString() == "2:00 PM" && !b.imageErrorFromDate.isShown }
                b.buttonSelect.performClick()
                val playback = a.playback()
                // The first argument is the actual text, so a failure shows what the duration line
                // held.
                assertTrue(playback.binding.textDuration.text.toString(), playback.binding.textDuration.text.contains("10:00 AM - 2:00 PM"))
            }
        }
        // The app started again shows the stored range.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { a ->
                val b = FragmentPlaybackDurationBinding.bind(a.openRangePicker().requireView())
                // A plain ActivityScenario launch, without signing in again, still shows both
                // dates and hours, so the range outlives the first activity.
                assertTrue(b.textDateFrom.text.endsWith(shown) && b.textDateTo.text.endsWith(shown))
                assertEquals(listOf("10:00 AM", "2:00 PM"), listOf(b.textHourFrom.text.toString(), b.textHourTo.text.toString()))
            }
        }
    }

    @Test
    fun `Home comes back with the range picker after a screen opened over it`() {
        launchSignedIn().use { scenario ->
            scenario.onActivity { a ->
                a.openRangePicker()
                // Menu, then notification settings, then Back, so Home is left and shown again
                // before the picker is reopened.
                a.view<View>("menu").performClick()
                waitUntil { a.isShowing("text_notification_setting") }
                a.view<View>("text_notification_setting").performClick()
                waitUntil { a.isShowing("text_status") }
                a.onBackPressedDispatcher.onBackPressed()
                waitUntil { a.destination() == R.id.homeFragment && a.isShowing("bottom_navigation") }
                // The pending calendar setup of the replaced picker must not run.
                a.openRangePicker()
            }
        }
    }

    @Test
    fun `without camera licences the picker shows the licence panels, whose button opens the plans page`() {
        // The SAM account has no camera licences, so the get-licence panel shows instead of the
        // picker content.
        launchSignedIn(SAM, SAM_PASSWORD).use { scenario ->
            scenario.onActivity { a ->
                val f = a.openRangePicker()
                val b = FragmentPlaybackDurationBinding.bind(f.requireView())
                waitUntil { b.layoutGetCameraLicense.root.isShown }
                assertFalse(b.layoutContent.isShown)
                b.layoutGetCameraLicense.buttonCameraLisence.performClick()
                var sheet: WebviewBottomSheetDialogFragment? = null
                // The wait keeps the newest WebviewBottomSheetDialogFragment in sheet and finishes
                // only once its view exists, so the later requireView cannot fail.
                waitUntil { f.childFragmentManager.fragments.filterIsInstance<WebviewBottomSheetDialogFragment>().lastOrNull()?.also { sheet = it }?.view != null }
                val web = sheet!!.requireView().findViewById<ViewGroup>(R.id.layout_web_view).getChildAt(0) as WebView
                // Only the path suffix is checked, so the host the page loads from does not
                // matter.
                assertTrue(shadowOf(web).lastLoadedUrl.endsWith("/settings/payment-settings/plans"))
                sheet!!.dismiss()

                // Licences bought but none assigned to a camera yet.
                pause()
                // The cast lets the test push a view state directly; it fails at runtime if the
                // LiveData is not mutable.
                val state = f.viewModel.viewStateLiveData as MutableLiveData<PlaybackViewState>
                // Two licences, zero assigned: the not-assigned panel must replace both other
                // panels and show the count of two.
                state.value = state.value!!.copy(accountStat = AccountStat(cameraLicenses = CameraLicenses(BigDecimal(2), BigDecimal.ZERO)))
                waitUntil { b.layoutCameraLicenseNotAssign.root.isShown }
                assertFalse(b.layoutGetCameraLicense.root.isShown || b.layoutContent.isShown)
                assertEquals("2 licenses available", b.layoutCameraLicenseNotAssign.textCameraLisenceAvailable.text.toString())
            }
        }
    }
}
