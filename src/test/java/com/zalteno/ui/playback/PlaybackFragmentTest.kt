package com.zalteno.ui.playback

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModel
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalteno.ApiStubRule
import com.zalteno.R
import com.zalteno.launchSignedIn
import com.zalteno.ui.livestream.adddevice.DeviceModel_
import com.zalteno.ui.livestream.adddevice.HeaderModel_
import com.zalteno.ui.playback.play.PlaybackFragment
import com.zalteno.waitUntil
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaybackFragmentTest {
    @get:Rule
    val api = ApiStubRule()

    private val PlaybackFragment.sheetState get() = BottomSheetBehavior.from(binding.layoutAddDevice.root).state

    private fun PlaybackFragment.player(slot: Int) = cell(slot).findViewById<PlayerView>(R.id.player_view).player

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
                assertTrue((0..3).all { f.cell(it).findViewById<View>(R.id.image_plus).isVisible })
                assertEquals(BottomSheetBehavior.STATE_HIDDEN, f.sheetState)

                f.cell(0).tap()
                waitUntil { f.sheetState == BottomSheetBehavior.STATE_COLLAPSED && f.listed().size == 9 }
                assertEquals(
                    listOf(
                        "Head office", "Front door: 2", "Lobby camera: 1", "Office sensors: 0",
                        "Warehouse", "Loading dock: 1", "Warehouse NVR: 1", "City store", "Store DVR: 2"
                    ),
                    f.listed()
                )
                val sheet = f.binding.layoutAddDevice
                sheet.editTextSearch.setText("DOCK")
                waitUntil { f.listed() == listOf("Warehouse", "Loading dock: 1") }
                sheet.buttonCancel.performClick()
                waitUntil { f.listed().size == 9 && sheet.editTextSearch.text.isEmpty() }
                sheet.imageExit.performClick()
                waitUntil { f.sheetState == BottomSheetBehavior.STATE_HIDDEN }

                // Loading dock recorded nothing at the start of the range; Lobby camera did.
                f.addCamera("Loading dock", 0)
                assertTrue(f.cell(0).findViewById<View>(R.id.text_no_record).isVisible)
                assertFalse(f.cell(0).findViewById<View>(R.id.image_plus).isVisible)
                f.addCamera("Lobby camera", 1)
                assertFalse(f.cell(1).findViewById<View>(R.id.text_no_record).isVisible)
                val url = f.player(1)!!.currentMediaItem!!.playbackProperties!!.uri.toString()
                assertTrue(url, url.matches(Regex(".*/hls/rec-2-\\d+-\\d+\\.m3u8\\?expires=\\d+")))
                waitUntil { f.listed().containsAll(listOf("Loading dock: 1 viewing", "Lobby camera: 1 viewing")) }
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
                waitUntil { timeline.seekbar.progress >= 2 && timeline.textTime.text != start }

                // Loading dock recorded from 20 min to 150 min into the range.
                fun seekTo(seconds: Int) {
                    val bar: SeekBar = timeline.seekbar
                    val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * seconds / bar.max.toFloat()
                    bar.tapAt(x)
                }
                seekTo(1800)
                waitUntil { f.player(0) != null }
                val seconds = timeline.seekbar.progress
                seekTo(2400)
                val moved = timeline.seekbar.progress
                waitUntil { f.player(0)!!.currentPosition == (moved - 1200) * 1000L }
                assertEquals(moved, f.binding.layoutControlLandscape.seekbar.progress)
                assertTrue(seconds < moved)

                f.binding.imageMoveToStart.performClick()
                waitUntil { timeline.seekbar.progress == 0 && timeline.textTime.text == start }
                f.binding.imageMoveToEnd.performClick()
                waitUntil { timeline.seekbar.progress == 4 * 3600 - 1 }

                seekTo(1800)
                waitUntil { f.player(0)?.playWhenReady == true }
                f.binding.imagePausePlay.performClick()
                waitUntil { f.player(0)!!.playWhenReady == false }
                f.binding.imagePausePlay.performClick()
                waitUntil { f.player(0)!!.playWhenReady }

                val speeds = (1..5).map {
                    f.binding.imageChangeSpeed.performClick()
                    waitUntil { f.player(0)!!.playbackParameters.speed.toInt().toString() + "x" == f.binding.textSpeed.text }
                    f.binding.textSpeed.text.toString()
                }
                assertEquals(listOf("2x", "4x", "8x", "16x", "1x"), speeds)
            }
        }
    }
}
