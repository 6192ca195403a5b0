/*
 * Exercises the multi-camera playback screen under Robolectric, with ApiStubRule applied to every
 * test. Private extensions read the fragment from outside: the add-camera sheet state, the player
 * and media URI of each grid slot, a field's text watchers, and the Epoxy camera list flattened to
 * strings. Tests cover filling slots from the searchable list, timeline seeking and speed,
 * selection with volume, screenshot and remove, span changes and full-screen rotation, reloading
 * after a new range, and refetching links about to expire. rotate applies configuration changes
 * the screen only requests, and after it the fragment must be looked up again.
 */
package com.zalteno.ui.playback

import android.content.pm.ActivityInfo
import android.graphics.SurfaceTexture
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.TextureView
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.airbnb.epoxy.EpoxyModel
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalteno.ApiStubRule
import com.zalteno.R
import com.zalteno.databinding.FragmentPlaybackDurationBinding
import com.zalteno.launchSignedIn
import com.zalteno.twelveLocationsOfThirteenCameras
import com.zalteno.ui.MainActivity
import com.zalteno.ui.livestream.screenshot.ScreenShotBottomShetFragment
import com.zalteno.ui.livestream.adddevice.DeviceModel_
import com.zalteno.ui.livestream.adddevice.HeaderModel_
import com.zalteno.ui.playback.play.PlaybackFragment
import com.zalteno.pause
import com.zalteno.waitUntil
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PlaybackFragmentTest {
    @get:Rule
    val api = ApiStubRule()

    /**
     * BottomSheetBehavior.from throws if the view's layout params carry no BottomSheetBehavior.
     */
    private val PlaybackFragment.sheetState get() = BottomSheetBehavior.from(binding.layoutAddDevice.root).state

    /**
     * The player is null for a slot with no camera or no recording; tests wait on that to see a
     * slot load or empty.
     */
    private fun PlaybackFragment.player(slot: Int) = cell(slot).findViewById<PlayerView>(R.id.player_view).player

    /**
     * A null at any step gives null, e.g. for an empty slot.
     */
    private fun PlaybackFragment.playerUrl(slot: Int) = player(slot)?.currentMediaItem?.playbackProperties?.uri?.toString()

    /** How many text watchers the field calls on each change. */
    private fun TextView.watcherCount() = ReflectionHelpers.getField<List<*>?>(this, "mListeners")?.size ?: 0

    /**
     * setQualifiers changes the configuration and recreate rebuilds the activity with it, so
     * fragments and bindings held from before are stale afterwards.
     */
    private fun ActivityScenario<MainActivity>.rotate(qualifiers: String) {
        RuntimeEnvironment.setQualifiers(qualifiers)
        recreate()
    }

    /** What the add-camera list holds, scrolled or not: location names, and cameras with their clip counts. */
    private fun PlaybackFragment.listed() = deviceController.adapter.copyOfModels.mapNotNull { model: EpoxyModel<*> ->
        when (model) {
            is HeaderModel_ -> model.name()
            is DeviceModel_ -> "${model.device()?.name}: ${model.device()?.recordingPlayback?.playback?.size}" +
                if (model.viewing()) " viewing" else ""
            else -> null
        }
    }

    @Test
    fun `the add-camera sheet lists the cameras by location with their recordings, and a dropped camera fills its slot`() {
        launchSignedIn().use { scenario ->
            scenario.onActivity { activity ->
                val f = activity.openPlayback()
                // An empty grid shows the plus icon in all four slots, 0 to 3, and the sheet
                // starts hidden.
                assertTrue((0..3).all { f.cell(it).findViewById<View>(R.id.image_plus).isVisible })
                assertEquals(BottomSheetBehavior.STATE_HIDDEN, f.sheetState)

                f.cell(0).tap()
                // Nine entries are three location headers and six cameras; each camera shows the
                // size of its recording list, so Office sensors with 0 has none.
                waitUntil { f.sheetState == BottomSheetBehavior.STATE_COLLAPSED && f.listed().size == 9 }
                assertEquals(
                    listOf(
                        "Head office", "Front door: 2", "Lobby: 1", "Office sensors: 0",
                        "Warehouse", "Loading dock: 1", "Warehouse NVR: 1", "City store", "Store DVR: 2"
                    ),
                    f.listed()
                )
                val sheet = f.binding.layoutAddDevice
                // The upper-case "DOCK" still matches "Loading dock", and locations without a
                // match lose their headers.
                sheet.editTextSearch.setText("DOCK")
                waitUntil { f.listed() == listOf("Warehouse", "Loading dock: 1") }
                sheet.buttonCancel.performClick()
                // Cancel clears the query and brings back all nine entries.
                waitUntil { f.listed().size == 9 && sheet.editTextSearch.text.isEmpty() }
                sheet.imageExit.performClick()
                waitUntil { f.sheetState == BottomSheetBehavior.STATE_HIDDEN }

                // Loading dock recorded nothing at the start of the range; Lobby did.
                f.addCamera("Loading dock", 0)
                // With no recording at the range start, the filled slot shows text_no_record and
                // no plus icon.
                assertTrue(f.cell(0).findViewById<View>(R.id.text_no_record).isVisible)
                assertFalse(f.cell(0).findViewById<View>(R.id.image_plus).isVisible)
                f.addCamera("Lobby", 1)
                assertFalse(f.cell(1).findViewById<View>(R.id.text_no_record).isVisible)
                val url = f.player(1)!!.currentMediaItem!!.playbackProperties!!.uri.toString()
                // The slot plays an HLS playlist whose URL carries an expires parameter; the last
                // test edits that parameter.
                assertTrue(url, url.matches(Regex(".*/hls/rec-2-\\d+-\\d+\\.m3u8\\?expires=\\d+")))
                // Cameras placed in slots are marked " viewing" in the list.
                waitUntil { f.listed().containsAll(listOf("Loading dock: 1 viewing", "Lobby: 1 viewing")) }

                // Twelve locations of thirteen cameras each: every row keeps its own id.
                f.deviceController.devices = twelveLocationsOfThirteenCameras()
                // Twelve headers plus 12 × 13 cameras gives 12 × 14 = 168 rows.
                waitUntil { f.listed().size == 12 * 14 }
                val ids = f.deviceController.adapter.copyOfModels.map { it.id() }
                // The ids are unique only if the set of ids is as long as the list.
                assertEquals(ids.size, ids.toSet().size)
            }
        }
    }

    @Test
    fun `the timeline runs by itself, seeks every player, jumps to either end, pauses and changes speed`() {
        launchSignedIn().use { scenario ->
            scenario.onActivity { activity ->
                val f = activity.openPlayback()
                f.addCamera("Loading dock", 0)
                val timeline = f.binding.layoutTimeline
                val start = timeline.textTime.text.toString()
                // Progress of at least 2 and a changed label show that the timeline advanced
                // without any input.
                waitUntil { timeline.seekbar.progress >= 2 && timeline.textTime.text != start }

                // Loading dock recorded from 20 min to 150 min into the range.
                fun seekTo(seconds: Int) {
                    val bar: SeekBar = timeline.seekbar
                    val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * seconds / bar.max.toFloat()
                    bar.tapAt(x)
                }
                // 1800 s, i.e. 30 min, lies inside the clip's 20 to 150 min, so a player is
                // created for slot 0.
                seekTo(1800)
                waitUntil { f.player(0) != null }
                // The pixel position rounds, so the real progress is read back instead of assuming
                // 1800.
                val seconds = timeline.seekbar.progress
                seekTo(2400)
                val moved = timeline.seekbar.progress
                // The clip starts about 20 min in: the range starts on a whole minute, the recording does not.
                val clipStart = f.viewModel.viewState().devices[0].device!!.playbackItem!!.startLocalTime().toSecondOfDay()
                // The expected player position is the timeline progress minus the clip's start
                // second, in milliseconds. Exact equality shows that the seek went to the tapped
                // point rather than to the clip's start.
                waitUntil { f.player(0)!!.currentPosition == (moved - clipStart) * 1000L }
                // The landscape control bar follows the same progress.
                assertEquals(moved, f.binding.layoutControlLandscape.seekbar.progress)
                assertTrue(seconds < moved)

                f.binding.imageMoveToStart.performClick()
                // The timeline keeps running, so the bar and its label (the start's minute, seconds
                // under 10) land within a few seconds of the start.
                waitUntil { timeline.seekbar.progress < 5 && timeline.textTime.text.startsWith(start.dropLast(1)) }
                f.binding.imageMoveToEnd.performClick()
                // The end jump lands on 4 × 3600 − 1 = 14399, the range's last second.
                waitUntil { timeline.seekbar.progress == 4 * 3600 - 1 }

                // Jumping to the end left the clip's window, so the timeline seeks back inside it
                // before play and pause are tested.
                seekTo(1800)
                waitUntil { f.player(0)?.playWhenReady == true }
                f.binding.imagePausePlay.performClick()
                waitUntil { f.player(0)!!.playWhenReady == false }
                f.binding.imagePausePlay.performClick()
                waitUntil { f.player(0)!!.playWhenReady }

                // Five taps step the speed through 2x, 4x, 8x and 16x and back to 1x. Each step
                // waits until the player's speed, written as an integer plus "x", equals the
                // label.
                val speeds = (1..5).map {
                    f.binding.imageChangeSpeed.performClick()
                    waitUntil { f.player(0)!!.playbackParameters.speed.toInt().toString() + "x" == f.binding.textSpeed.text }
                    f.binding.textSpeed.text.toString()
                }
                assertEquals(listOf("2x", "4x", "8x", "16x", "1x"), speeds)
            }
        }
    }

    @Test
    fun `a tapped camera is selected, with its volume, Screenshot and Remove`() {
        launchSignedIn().use { scenario ->
            scenario.onActivity { a ->
                val f = a.openPlayback()
                f.addCamera("Lobby", 0)
                waitUntil { f.player(0) != null }
                assertTrue(f.binding.textHelp.isShown && !f.binding.textRemoveDevice.isShown)
                f.cell(0).tap()
                // Selection shows Remove in place of the help text, and the selected cell gains
                // top padding.
                waitUntil { f.viewModel.getDeviceSelected()?.id == 0 && f.binding.textRemoveDevice.isShown }
                assertTrue(!f.binding.textHelp.isShown && f.cell(0).paddingTop > 0)
                val slider = f.binding.sliderVolume
                // Renders so far have left one volume listener on each slider.
                val listeners = slider.javaClass.superclass.getDeclaredField("changeListeners").apply { isAccessible = true }
                assertEquals(listOf(1, 1), listOf(slider, f.binding.layoutControlLandscape.sliderVolume).map { (listeners.get(it) as List<*>).size })
                // A tap at half the width gives volume 0.5 within 0.05 and the half-volume icon; a
                // tap at the left edge gives 0 and the mute icon.
                slider.tapAt(slider.width / 2f)
                assertEquals(0.5f, f.player(0)!!.volume, 0.05f)
                assertEquals(R.drawable.ic_louder_half, shadowOf(f.binding.imageLouder.drawable).createdFromResId)
                slider.tapAt(0f)
                assertEquals(0f, f.player(0)!!.volume)
                assertEquals(R.drawable.ic_mute, shadowOf(f.binding.imageLouder.drawable).createdFromResId)

                // Robolectric draws no video; a surface texture makes the view readable.
                (f.cell(0).findViewById<PlayerView>(R.id.player_view).videoSurfaceView as TextureView).setSurfaceTexture(SurfaceTexture(false))
                f.binding.textScreenShot.performClick()
                var sheet: ScreenShotBottomShetFragment? = null
                waitUntil { f.childFragmentManager.fragments.filterIsInstance<ScreenShotBottomShetFragment>().singleOrNull()?.also { sheet = it }?.view != null }
                // A user's tap comes after the sheet has been shown and sized.
                pause(100)
                val shot = File(a.filesDir, PlaybackFragment.FILE_NAME)
                // A PNG signature holds "PNG" in bytes 1 to 3, after a first non-ASCII byte, so
                // the saved file is checked as a PNG.
                assertTrue(shot.readBytes().copyOfRange(1, 4).contentEquals("PNG".toByteArray()))
                // Robolectric's ImageDecoder cannot read the file URI the sheet renders from.
                shot.delete()
                // The screenshot sheet is named after the selected camera.
                assertEquals("Lobby", sheet!!.requireView().findViewById<TextView>(R.id.text_device_name).text.toString())
                sheet!!.requireView().findViewById<View>(R.id.button_cancel).performClick()
                waitUntil { f.childFragmentManager.fragments.none { it is ScreenShotBottomShetFragment } }

                f.binding.textRemoveDevice.performClick()
                // Remove empties the slot in the view state, the plus icon returns, and with no
                // selection left the help text shows again.
                waitUntil { f.viewModel.viewState().devices[0].device == null && f.cell(0).findViewById<View>(R.id.image_plus).isVisible }
                assertTrue(f.binding.textHelp.isShown)
            }
        }
    }

    @Test
    fun `span buttons change the columns, full screen goes landscape, its controls hide and come back, and it returns`() {
        launchSignedIn().use { scenario ->
            scenario.onActivity { a ->
                val f = a.openPlayback()
                f.binding.textLayout11.performClick()
                // The 1×1 layout shows one cell and 2×2 shows four, checked by span count and by
                // child views.
                waitUntil { f.layoutManager.spanCount == 1 && f.binding.recyclerView.childCount == 1 }
                f.binding.textLayout22.performClick()
                waitUntil { f.layoutManager.spanCount == 2 && f.binding.recyclerView.childCount == 4 }
                f.addCamera("Lobby", 3)
                // A double tap on a filled cell requests landscape; rotate then applies the
                // change.
                f.cell(3).tap(count = 2)
                pause()
                assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.requestedOrientation)
            }
            scenario.rotate("+land")
            scenario.onActivity { a ->
                val f = a.playback()
                val controls = f.binding.layoutControlLandscape
                // Full screen shows only the chosen cell, labelled "#1 Lobby", with the landscape
                // controls and without the 2×2 button or the toolbar.
                waitUntil { f.binding.recyclerView.childCount == 1 && controls.root.isShown }
                assertEquals("#1 Lobby", f.label(0))
                assertFalse(controls.textLayout22.isShown || f.binding.toolbar.isShown)
                controls.layoutHideUi.performClick()
                waitUntil { !controls.root.isShown && f.binding.layoutLandscapeShowUi.isShown }
                f.binding.layoutLandscapeShowUi.performClick()
                waitUntil { controls.root.isShown && !f.binding.layoutLandscapeShowUi.isShown }
                val swipe = f.binding.recyclerView.parent as View
                // Dragging from near the top of the swipe container to its bottom leaves full
                // screen and requests portrait.
                swipe.drag(swipe.width / 2f, 5f, swipe.height.toFloat())
                pause()
                assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
            }
            scenario.rotate("+port")
            scenario.onActivity { a ->
                val f = a.playback()
                // Back in portrait, the grid again holds four cells and slot 3 keeps Lobby,
                // labelled "#4 Lobby".
                waitUntil { f.binding.recyclerView.childCount == 4 && f.label(3) == "#4 Lobby" }
                f.binding.textFullScreenMode.performClick()
                pause()
                assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.requestedOrientation)
            }
            scenario.rotate("+land")
            scenario.onActivity { a ->
                val f = a.playback()
                val controls = f.binding.layoutControlLandscape
                waitUntil { controls.textLayout44.isShown }
                controls.textLayout44.performClick()
                // The 4×4 layout gives four columns and 16 adapter items.
                waitUntil { f.layoutManager.spanCount == 4 && f.deviceAdapter.itemCount == 16 }
                controls.imageMini.performClick()
                pause()
                assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
            }
        }
    }

    @Test
    fun `Change opens the range sheet, and a new range reloads the slots and the camera list`() {
        launchSignedIn().use { scenario ->
            scenario.onActivity { a ->
                val f = a.openPlayback()
                f.addCamera("Lobby", 0)
                waitUntil { f.player(0) != null && "Front door: 2" in f.listed() }
                val watchers = f.binding.layoutAddDevice.editTextSearch.watcherCount()
                val text = f.binding.textDuration
                (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java).single().onClick(text)
                var picker: PlaybackDurationFragment? = null
                // The wait finds the single range bottom sheet and its single child fragment,
                // keeps that child as picker, and finishes once the From date has text.
                waitUntil {
                    f.childFragmentManager.fragments.filterIsInstance<PlaybackDurationBottomSheetFragment>().singleOrNull()
                        ?.childFragmentManager?.fragments?.singleOrNull()?.also { picker = it as PlaybackDurationFragment }
                        ?.view?.findViewById<TextView>(R.id.text_date_from)?.text?.isNotEmpty() == true
                }
                val b = FragmentPlaybackDurationBinding.bind(picker!!.requireView())
                // Three days back nothing was recorded.
                b.pick(LocalDate.now().minusDays(3), fromHour = 10, toHour = 11)
                waitUntil { b.textHourTo.text.toString() == "11:00 AM" }
                b.buttonSelect.performClick()
                waitUntil { f.childFragmentManager.fragments.none { it is PlaybackDurationBottomSheetFragment } }
                assertTrue(f.binding.textDuration.text.contains("10:00 AM - 11:00 AM"))
                // The empty recording list then removes slot 0's player, shows its no-record text,
                // and sets Front door to 0 in the camera list.
                waitUntil { f.viewModel.viewState().devices[0].device?.recordingPlayback?.playback?.isEmpty() == true }
                waitUntil { f.player(0) == null && f.cell(0).findViewById<View>(R.id.text_no_record).isVisible }
                waitUntil { "Front door: 0" in f.listed() }
                // The reloaded list's states each replace the search watcher of the one before.
                assertEquals(watchers, f.binding.layoutAddDevice.editTextSearch.watcherCount())
            }
        }
    }

    @Test
    fun `recording links about to expire are fetched again, and Back returns to the range picker releasing the players`() {
        launchSignedIn().use { scenario ->
            scenario.onActivity { a ->
                val f = a.openPlayback()
                f.addCamera("Lobby", 0)
                // A recording URL 10 s from expiry, as a long-running tab would hold.
                val slot = f.viewModel.viewState().devices[0]
                val item = slot.device!!.playbackItem!!
                // Only the expires value changes, set to 10 s from now in seconds, so the link is
                // about to expire.
                val expiring = item.url!!.replace(Regex("expires=\\d+"), "expires=${System.currentTimeMillis() / 1000 + 10}")
                // The slot is written through the repository, and runBlocking returns only once
                // the write is done.
                runBlocking { f.accountRepo.updateDevicePlayback(slot.copy(device = slot.device!!.copy(playbackItem = item.copy(url = expiring)))) }
                waitUntil { f.playerUrl(0) == expiring }
            }
            // Moving to STARTED and back to RESUMED pauses and resumes the activity, which
            // triggers the refetch checked next.
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            scenario.onActivity { a ->
                val f = a.playback()
                // After resuming, the player's link expires more than 60 s ahead, so a fresh link
                // replaced the expiring one.
                waitUntil { f.playerUrl(0)?.let { Uri.parse(it).getQueryParameter("expires")!!.toLong() - System.currentTimeMillis() / 1000 > 60 } == true }
                val device = f.viewModel.viewState().devices[0].device!!
                // The slot's playback item and its only recording hold the same refreshed URL.
                assertEquals(device.playbackItem!!.url, device.recordingPlayback!!.playback!!.single().url)

                // The player is kept before Back so its state can still be read once the screen is
                // gone.
                val player = f.player(0)!!
                a.onBackPressedDispatcher.onBackPressed()
                waitUntil { (a.playbackScreen() as? PlaybackDurationFragment)?.view != null }
                // After Back, the kept player reports STATE_IDLE, so the players were released.
                assertEquals(Player.STATE_IDLE, player.playbackState)
            }
        }
    }
}
