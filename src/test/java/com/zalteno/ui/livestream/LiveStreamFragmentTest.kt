/*
 * Drives the live-stream tab of the signed-in home screen against the API stub. It covers the
 * sixteen-slot camera grid and the HLS player each tile holds, the licence panels, the add-camera
 * sheet with drag and drop, per-slot controls in portrait and landscape, single-camera full
 * screen, screenshots, casting and Back. Tests reach the fragment through scenario.live, which
 * waits until the view model holds all sixteen slots and the grid is laid out. They then compare
 * the view model's rows with each tile's view holder and player. Gestures are sent as MotionEvents
 * through the window's decor view. Rotation swaps Robolectric's qualifiers and recreates the
 * activity, so every block after it fetches the fragment again.
 */
package com.zalteno.ui.livestream

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.DragEvent
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalteno.ApiStubRule
import com.zalteno.R
import com.zalteno.SAM
import com.zalteno.SAM_PASSWORD
import com.zalteno.base.extension.showKeyBoard
import com.zalteno.base.views.WebviewBottomSheetDialogFragment
import com.zalteno.data.model.AccountStat
import com.zalteno.data.model.CameraLicenses
import com.zalteno.launchSignedIn
import com.zalteno.twelveLocationsOfThirteenCameras
import com.zalteno.ui.MainActivity
import com.zalteno.ui.home.HomeFragment
import com.zalteno.ui.livestream.adddevice.DeviceModel
import com.zalteno.ui.livestream.adddevice.HeaderModel
import com.zalteno.ui.livestream.screenshot.ScreenShotBottomShetFragment
import com.zalteno.pause
import com.zalteno.waitUntil
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.DragEventBuilder

@RunWith(RobolectricTestRunner::class)
class LiveStreamFragmentTest {
    @get:Rule
    val api = ApiStubRule()

    @Test
    fun `the grid shows the slots and plays each camera's live playlist, renewed before it expires`() {
        launchSignedIn().use { scenario ->
            scenario.live { _, f ->
                assertEquals(4, f.binding.recyclerView.childCount)
                assertTrue((0..3).all { f.tile(it)!!.binding.imagePlus.isShown })
                f.addCamera(0, "Front door")
                f.tile(0)!!.binding.run {
                    assertEquals("Front door", textDeviceName.text)
                    assertEquals(R.drawable.ic_camera, shadowOf(imageDevice.drawable).createdFromResId)
                    assertTrue(imageLivestreamLive.isShown && textTime.isShown && !imagePlus.isShown)
                }
                // Playlists are served under hls/ beside the stub's api/ path, so the base URL has
                // its api/ suffix swapped for hls/.
                assertTrue(f.url(0)!!.startsWith(api.stub.baseUrl().removeSuffix("api/") + "hls/"))
                // The tile's player must be playing exactly the URL held in the view model's row.
                assertEquals(f.url(0), f.playerUrl(0))
                // Fallen behind the live window: a new player takes over and the old one is released.
                val behind = f.player(0)!!
                // The exoHelper's private listener is called directly with the error ExoPlayer
                // raises when live playback falls behind its window.
                f.tile(0)!!.device!!.exoHelper.field<Player.EventListener>("listener")
                    .onPlayerError(ExoPlaybackException.createForSource(BehindLiveWindowException()))
                // Recovery is done once a different player plays the current URL and the old
                // player's playback thread has ended, which shows it was released.
                waitUntil { f.playerUrl(0) == f.url(0) && f.player(0) !== behind && !behind.playbackLooper.thread.isAlive }
                // A playlist URL 10 s from expiry, as a long-running tab would hold.
                val expiring = f.signAgain(0, expiresIn = 10)
                // The tile takes up the rewritten row's URL. The RESUMED block below then expects
                // the row re-signed to more than 60 s out, so a URL this close to expiry gets
                // renewed.
                waitUntil { f.playerUrl(0) == expiring }
            }
            // Moving from RESUMED back to STARTED pauses the fragment, and the player has to stop
            // playing while paused.
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.live { _, f -> assertFalse(f.player(0)!!.playWhenReady) }
            scenario.moveToState(Lifecycle.State.RESUMED)
            scenario.live { _, f ->
                waitUntil { f.url(0)?.let { expiresIn(it) > 60 } == true && f.playerUrl(0) == f.url(0) }
                assertTrue(f.player(0)!!.playWhenReady)
            }
        }
    }

    /**
     * Seconds left before the URL's expires parameter, which is compared as Unix seconds; for
     * example, expires=1000 at a clock of 940 s gives 60.
     */
    private fun expiresIn(url: String) = Uri.parse(url).getQueryParameter("expires")!!.toLong() - System.currentTimeMillis() / 1000

    @Test
    fun `camera licence status picks the panel, and the upgrade links open the plans page`() {
        launchSignedIn(SAM, SAM_PASSWORD).use { scenario ->
            scenario.live { _, f ->
                waitUntil { f.binding.layoutGetCameraLicense.root.isShown }
                assertFalse(f.binding.layoutLiveStream.isShown)
                assertTrue(f.binding.buttonUpgradeNow.isShown)
                f.binding.layoutGetCameraLicense.buttonCameraLisence.performClick()
                f.assertPlansOpen()
                // Licences bought but none assigned to a camera yet.
                f.accountStats(f.viewModel.viewState().copy(accountStat = AccountStat(cameraLicenses = CameraLicenses(BigDecimal(2), BigDecimal.ZERO))))
                assertTrue(f.binding.layoutCameraLicenseNotAssign.root.isShown && !f.binding.layoutGetCameraLicense.root.isShown)
                // The count in the text comes from the first CameraLicenses figure, here 2.
                assertEquals("2 licenses available", f.binding.layoutCameraLicenseNotAssign.textCameraLisenceAvailable.text.toString())
            }
        }
        launchSignedIn().use { scenario ->
            scenario.live { _, f ->
                val summary = f.binding.textCameraLicenseMessage
                waitUntil { summary.isShown }
                assertTrue(f.binding.layoutLiveStream.isShown && !f.binding.layoutCameraLicenseNotAssign.root.isShown)
                // For the default user the summary shows the licence figures followed by an
                // Upgrade word, which carries the only ClickableSpan in the text.
                assertEquals("Camera licenses: 3/5 Upgrade", summary.text.toString())
                (summary.text as Spanned).getSpans(0, summary.text.length, ClickableSpan::class.java).single().onClick(summary)
                f.assertPlansOpen()
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `an empty slot opens the add-camera sheet, which lists, filters and drops a camera into a slot`() {
        launchSignedIn().use { scenario ->
            scenario.live { a, f ->
                val sheet = f.bottomSheetBehaviorLayoutAddDevice
                val search = f.binding.layoutAddDevice.editTextSearch
                a.tap(f.tile(1)!!.itemView)
                // Tapping an empty slot opens the sheet collapsed, with the dimming overlay behind
                // it.
                waitUntil { sheet.state == BottomSheetBehavior.STATE_COLLAPSED && f.binding.layoutOverlay.isShown }
                waitUntil { f.rows().size == 9 }
                // Location headers and camera names come in the order of the controller's models,
                // as rows() reads them.
                assertEquals(listOf("Head office", "Front door", "Lobby", "Office sensors", "Warehouse", "Loading dock", "Warehouse NVR", "City store", "Store DVR"), f.rows())
                // The icon is painted with its gradient from top to bottom, not in one colour.
                val list = f.binding.layoutAddDevice.epoxyRecyclerView
                // The first laid-out row with a device-name text is used, skipping any row that
                // has none.
                val name = waitFor { (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<TextView?>(R.id.text_device_name) } }
                val icon = (name.compoundDrawablesRelative[0] as BitmapDrawable).bitmap
                // Counts the distinct colours among fully opaque pixels: one flat tint gives one
                // colour, a gradient more than one. NATIVE graphics mode makes the pixels real.
                assertTrue((0 until icon.height).flatMap { y -> (0 until icon.width).map { icon.getPixel(it, y) } }.filter { Color.alpha(it) == 255 }.toSet().size > 1)
                search.setText("LOB")
                // The filter matches regardless of case and keeps a location's header when one of
                // its cameras matches.
                waitUntil { f.rows() == listOf("Head office", "Lobby") }
                f.binding.layoutAddDevice.buttonCancel.performClick()
                waitUntil { f.rows().size == 9 }
                // Cancel both restores all nine rows and clears the search text.
                assertEquals("", search.text.toString())
                val keyboard = shadowOf(a.getSystemService(InputMethodManager::class.java))
                search.showKeyBoard()
                // Showing the keyboard for the search field expands the sheet.
                waitUntil { sheet.state == BottomSheetBehavior.STATE_EXPANDED && keyboard.isSoftInputVisible }
                // A tap on the sheet's background hides the keyboard.
                f.binding.layoutAddDevice.layoutRoot.performClick()
                assertFalse(keyboard.isSoftInputVisible || search.isFocused)
                f.binding.layoutOverlay.performClick()
                // A tap on the overlay hides the sheet and the overlay together.
                waitUntil { sheet.state == BottomSheetBehavior.STATE_HIDDEN && !f.binding.layoutOverlay.isShown }

                a.tap(f.tile(1)!!.itemView)
                waitUntil { sheet.state == BottomSheetBehavior.STATE_COLLAPSED && f.rows().size == 9 }
                // Slot 1 is empty here, so the drop fills it and the tile starts playing the
                // camera's playlist.
                f.dragAndDrop("Front door", 1)
                waitUntil { f.tile(1)?.binding?.textDeviceName?.text == "Front door" && f.playerUrl(1) == f.url(1) }
                // The sheet marks a camera that is already in a slot as viewing.
                waitUntil { "Front door (Viewing)" in f.rows() }
                // The same camera dropped on another slot moves there.
                f.dragAndDrop("Front door", 2)
                waitUntil { f.tile(2)?.binding?.textDeviceName?.text == "Front door" && f.playerUrl(2) == f.url(2) }
                // The old slot is left empty in the view model, not holding a second copy of the
                // camera.
                assertNull(f.viewModel.viewState().devices[1].device)
                assertTrue(f.tile(1)!!.binding.imagePlus.isShown)

                // Twelve locations of thirteen cameras each: every row keeps its own id.
                f.deviceController.devices = twelveLocationsOfThirteenCameras()
                // Each location gives one header plus thirteen camera rows: 12 × 14 = 168.
                waitUntil { f.rows().size == 12 * 14 }
                val ids = f.deviceController.adapter.copyOfModels.map { it.id() }
                // Equal sizes mean no two models share an id, even though the device ids repeat
                // their last two digits across locations.
                assertEquals(ids.size, ids.toSet().size)
            }
        }
    }

    @Test
    fun `a tapped slot gets its controls (volume, remove, and in landscape play and pause)`() {
        launchSignedIn().use { scenario ->
            scenario.live { a, f ->
                f.addCamera(0, "Front door")
                f.addCamera(1, "Lobby")
                // With no slot selected, the help text shows and the remove action is hidden.
                assertTrue(f.binding.textHelp.isShown && !f.binding.textRemoveDevice.isShown)
                a.tap(f.tile(0)!!.itemView)
                waitUntil { f.viewModel.deviceSelected?.id == 0 && f.binding.textRemoveDevice.isShown }
                assertFalse(f.binding.textHelp.isShown)
                // The selected tile is marked by top padding, and unselected tiles have none.
                assertTrue(f.tile(0)!!.binding.layoutRoot.paddingTop > 0 && f.tile(1)!!.binding.layoutRoot.paddingTop == 0)
                // A tap at half the slider's width sets the selected player's volume to about 0.5
                // and shows the half-volume icon.
                a.tap(f.binding.sliderVolume, 0.5f)
                assertEquals(0.5f, f.player(0)!!.volume, 0.05f)
                assertEquals(R.drawable.ic_louder_half, shadowOf(f.binding.imageLouder.drawable).createdFromResId)
                a.tap(f.binding.sliderVolume, 0f)
                // The far-left end gives exactly zero and the mute icon.
                assertEquals(0f, f.player(0)!!.volume)
                assertEquals(R.drawable.ic_mute, shadowOf(f.binding.imageLouder.drawable).createdFromResId)
                f.binding.textRemoveDevice.performClick()
                // Removing empties the slot and clears the selection.
                waitUntil { f.viewModel.viewState().devices[0].device == null && f.tile(0)?.binding?.imagePlus?.isShown == true }
                assertNull(f.viewModel.deviceSelected)
                f.binding.textFullScreenMode.performClick()
                // Full screen mode only asks for landscape; the configuration change itself comes
                // from scenario.rotate.
                assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.requestedOrientation)
            }
            scenario.rotate("+land")
            scenario.live { a, f ->
                val controls = f.binding.layoutControlLandscape
                // After recreation the tiles are rebuilt, so this waits until slot 1 has a player
                // again.
                waitUntil { f.tile(1)?.let { f.player(1) } != null }
                a.tap(f.tile(1)!!.itemView)
                waitUntil { f.viewModel.deviceSelected?.id == 1 && controls.imagePause.isShown }
                controls.imagePause.performClick()
                waitUntil { !f.player(1)!!.playWhenReady }
                controls.imagePause.performClick()
                waitUntil { f.player(1)!!.playWhenReady }
                // A tap at 0.99 of the width is expected to give a volume of exactly 1 and the
                // white loud icon.
                a.tap(controls.sliderVolume, 0.99f)
                assertEquals(1f, f.player(1)!!.volume)
                assertEquals(R.drawable.ic_louder_white, shadowOf(controls.imageLouder.drawable).createdFromResId)
                controls.imageRemove.performClick()
                waitUntil { f.viewModel.viewState().devices[1].device == null }
                controls.imageMini.performClick()
                // The shrink control asks for portrait again.
                assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
            }
        }
    }

    @Test
    fun `after Full screen, pause and volume reach the tile's player once a refresh re-signs the selected slot's playlist`() {
        launchSignedIn().use { scenario ->
            scenario.live { a, f ->
                f.addCamera(0, "Front door")
                a.tap(f.tile(0)!!.itemView)
                // Selecting a slot shows the Full screen action, which shows only slot 0's camera
                // in landscape.
                waitUntil { f.viewModel.deviceSelected?.id == 0 && f.binding.textFullScreen.isShown }
                f.binding.textFullScreen.performClick()
            }
            scenario.rotate("+land")
            lateinit var signed: String
            scenario.live { _, f ->
                waitUntil { f.deviceAdapter.itemCount == 1 && f.playerUrl(0) == f.url(0) && f.binding.layoutControlLandscape.imagePause.isShown }
                // The row changes as a refresh changes it: a newly signed playlist URL.
                signed = f.signAgain(0, expiresIn = 3600)
                // The new row reaches the view model with the app's clock held, so the grid has not rendered it yet.
                repeat(3000) { if (f.url(0) != signed) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
                // The loop above idles for up to 3000 passes of 10 ms each until the view model
                // holds the new URL; this fails if it never arrived.
                assertEquals(signed, f.url(0))
            }
            // Away and back: onResume assigns a copy with the same orientation before that render, which the flow does not emit.
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            scenario.live { a, f ->
                val controls = f.binding.layoutControlLandscape
                // After resume the tile plays the re-signed URL, and the landscape controls now
                // act on that player.
                waitUntil { f.playerUrl(0) == signed && f.player(0)?.playWhenReady == true && controls.imagePause.isShown }
                controls.imagePause.performClick()
                waitUntil { !f.player(0)!!.playWhenReady }
                a.tap(controls.sliderVolume, 0.5f)
                // The slider position gives only about half, hence the 0.05 tolerance.
                assertEquals(0.5f, f.player(0)!!.volume, 0.05f)
            }
        }
    }

    @Test
    fun `the layout buttons change the grid's column count`() {
        launchSignedIn().use { scenario ->
            scenario.live { a, f ->
                f.binding.textLayout11.performClick()
                // One column lays out one tile and two columns lay out four.
                waitUntil { f.layoutManager.spanCount == 1 && f.binding.recyclerView.childCount == 1 }
                f.binding.textLayout22.performClick()
                waitUntil { f.layoutManager.spanCount == 2 && f.binding.recyclerView.childCount == 4 }
                f.binding.textFullScreenMode.performClick()
            }
            scenario.rotate("+land")
            scenario.live { _, f ->
                waitUntil { f.layoutManager.spanCount == 2 && f.binding.layoutControlLandscape.textLayout44.isShown }
                f.binding.layoutControlLandscape.textLayout33.performClick()
                // Each layout holds span-squared slots: three columns give 9 items and four give
                // 16.
                waitUntil { f.layoutManager.spanCount == 3 && f.deviceAdapter.itemCount == 9 }
                f.binding.layoutControlLandscape.textLayout44.performClick()
                waitUntil { f.layoutManager.spanCount == 4 && f.deviceAdapter.itemCount == 16 }
            }
        }
    }

    @Test
    fun `double-tap goes full screen on one camera, whose controls hide and come back, and a swipe down leaves`() {
        launchSignedIn().use { scenario ->
            scenario.live { a, f ->
                f.addCamera(3, "Lobby")
                // Two taps 100 ms apart at the same point make a double tap, which asks for
                // landscape straight away.
                a.tap(f.tile(3)!!.itemView, taps = 2)
                assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.requestedOrientation)
            }
            scenario.rotate("+land")
            scenario.live { a, f ->
                val controls = f.binding.layoutControlLandscape
                // Single-camera mode holds one item: slot 3's camera, shown at position 0.
                waitUntil { f.deviceAdapter.itemCount == 1 && f.player(0) != null && controls.root.isShown }
                assertEquals("Lobby", f.tile(0)!!.binding.textDeviceName.text)
                // The lone tile fills the list's full height.
                assertEquals(f.binding.recyclerView.height, f.tile(0)!!.itemView.height)
                assertFalse(controls.textLayout22.isShown || f.binding.toolbar.isShown)
                controls.layoutHideUi.performClick()
                waitUntil { !controls.root.isShown && f.binding.layoutLandscapeShowUi.isShown }
                f.binding.layoutLandscapeShowUi.performClick()
                waitUntil { controls.root.isShown && !f.binding.layoutLandscapeShowUi.isShown }
                a.swipeDown(f.binding.recyclerView)
                // The swipe down leaves single-camera mode and asks for portrait.
                assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
                assertFalse(f.viewModel.viewState().singleDevice)
            }
            scenario.rotate("+port")
            // Back in portrait the grid has its four tiles again, with Lobby in slot 3.
            scenario.live { _, f -> waitUntil { f.deviceAdapter.itemCount == 4 && f.tile(3)?.binding?.textDeviceName?.text == "Lobby" } }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `Screenshot captures the selected camera into a sheet whose Download writes a PNG`() {
        launchSignedIn().use { scenario ->
            scenario.live { a, f ->
                f.addCamera(0, "Front door")
                a.tap(f.tile(0)!!.itemView)
                waitUntil { f.binding.textScreenShot.isShown }
                // Robolectric draws no video; a surface texture makes the view readable.
                (f.tile(0)!!.binding.playerView.videoSurfaceView as TextureView).setSurfaceTexture(SurfaceTexture(false))
                f.binding.textScreenShot.performClick()
                // Waits until the sheet fragment exists and its view has been created.
                val sheet = waitFor { f.childFragmentManager.fragments.filterIsInstance<ScreenShotBottomShetFragment>().singleOrNull()?.takeIf { it.view != null } }
                // The capture is first written to filesDir under the fragment's FILE_NAME.
                val shot = File(a.filesDir, LiveStreamFragment.FILE_NAME)
                assertTrue(shot.readBytes().isPng())
                // Robolectric's ImageDecoder cannot read a file URI, which the saved picture's render
                // uses; without the file that render leaves the picture out and the rest goes on.
                shot.delete()
                val v = sheet.requireView()
                assertEquals("Front door", v.findViewById<TextView>(R.id.text_device_name).text)
                v.findViewById<View>(R.id.checkbox_device_name).performClick()
                // Unticking the checkbox hides the name overlay while the time overlay stays.
                assertFalse(v.findViewById<View>(R.id.layout_device_name).isShown)
                assertTrue(v.findViewById<View>(R.id.text_time).isShown)
                v.findViewById<View>(R.id.button_download).performClick()
                // Download asks for a place to save through ACTION_CREATE_DOCUMENT with a PNG
                // type; the test answers with a temp file's URI.
                val request = shadowOf(a).nextStartedActivityForResult
                assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
                assertEquals("image/png", request.intent.type)
                val picked = File.createTempFile("shot", ".png")
                shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
                // The sheet closes once the picture has been written to the picked file.
                waitUntil { picked.length() > 0 && f.childFragmentManager.fragments.none { it is ScreenShotBottomShetFragment } }
                assertTrue(picked.readBytes().isPng())
                // The saved picture holds the time overlay, not only the white background.
                val saved = picked.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                // One non-white pixel is enough to show an overlay was drawn.
                assertTrue((0 until saved.height).any { y -> (0 until saved.width).any { saved.getPixel(it, y) != Color.WHITE } })

                f.binding.textScreenShot.performClick()
                // A second press opens a new sheet instance, not the earlier one.
                val again = waitFor { f.childFragmentManager.fragments.filterIsInstance<ScreenShotBottomShetFragment>().singleOrNull { it !== sheet && it.view != null } }
                // A user's tap comes after the sheet has been shown and sized.
                pause(100)
                again.requireView().findViewById<View>(R.id.button_cancel).performClick()
                waitUntil { f.childFragmentManager.fragments.none { it is ScreenShotBottomShetFragment } }
            }
        }
    }

    @Test
    fun `selecting a camera opens a cast session on its stream, and clearing the selection releases it`() {
        launchSignedIn().use { scenario ->
            scenario.live { a, f ->
                f.addCamera(0, "Front door")
                a.tap(f.tile(0)!!.itemView)
                // castPlayer is a private field, read by reflection; it is created once a camera
                // is selected.
                waitUntil { f.field<CastPlayer?>("castPlayer") != null }
                val cast = f.field<CastPlayer>("castPlayer")
                // The cast stream is the selected slot's playlist URL.
                assertEquals(f.url(0), f.field<String>("streamUrl"))
                // Robolectric offers no cast device, so no session exists and the route button
                // stays hidden.
                assertFalse(cast.isCastSessionAvailable || f.binding.mediaRouterButton.isShown)
                // A second tap on the selected tile clears the selection.
                a.tap(f.tile(0)!!.itemView)
                waitUntil { f.viewModel.deviceSelected == null }
                // CastPlayer's private released flag turns true once the fragment releases it.
                waitUntil { CastPlayer::class.java.getDeclaredField("released").apply { isAccessible = true }.get(cast) == true }
            }
        }
    }

    @Test
    fun `Back releases every player and leaves`() {
        launchSignedIn().use { scenario ->
            scenario.live { a, f ->
                f.addCamera(0, "Front door")
                f.addCamera(1, "Lobby")
                // The players are captured before Back because the tiles drop their references to
                // them.
                val players = listOf(f.player(0)!!, f.player(1)!!)
                a.onBackPressedDispatcher.onBackPressed()
                assertTrue(a.isFinishing)
                // Each tile's exoHelper clears its player reference on release.
                waitUntil { (0..1).all { f.tile(it)!!.device!!.exoHelper.player == null } }
                // A released player stays in STATE_IDLE.
                assertTrue(players.all { it.playbackState == com.google.android.exoplayer2.Player.STATE_IDLE })
            }
        }
    }

    /**
     * Walks nav host, then its primary navigation fragment, then HomeFragment, then its children;
     * the result is null until that whole chain exists.
     */
    private fun MainActivity.live() =
        (supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? HomeFragment)
            ?.childFragmentManager?.fragments?.firstOrNull { it is LiveStreamFragment } as LiveStreamFragment?

    /** Runs [block] on the live-stream tab once its grid is up: the slots are loaded and, if the grid shows, laid out. */
    private fun ActivityScenario<MainActivity>.live(block: (MainActivity, LiveStreamFragment) -> Unit) = onActivity { a ->
        waitUntil {
            // Ready means a view exists and the view model holds sixteen slots, and also that the
            // list has children or is not shown, as when a licence panel replaces it.
            a.live()?.takeIf { it.view != null && it.viewModel.viewState().devices.size == 16 }
                ?.binding?.recyclerView?.run { childCount > 0 || !isShown } == true
        }
        // The fragment is looked up afresh for each block, since a recreated activity holds a new
        // one.
        block(a, a.live()!!)
    }

    private fun ActivityScenario<MainActivity>.rotate(qualifiers: String) {
        // Qualifiers such as "+land" change only the configuration; recreate rebuilds the activity
        // so it takes effect.
        RuntimeEnvironment.setQualifiers(qualifiers)
        recreate()
    }

    private fun <T : Any> waitFor(get: () -> T?): T {
        var value: T? = null
        // Keeps the last polled value so the first non-null one is returned without a second call.
        waitUntil { get().also { value = it } != null }
        return value!!
    }

    /**
     * Returns null while position i is not laid out.
     */
    private fun LiveStreamFragment.tile(i: Int) = binding.recyclerView.findViewHolderForAdapterPosition(i) as DeviceAdapter.ViewHolder?

    private fun LiveStreamFragment.player(i: Int) = tile(i)?.binding?.playerView?.player as SimpleExoPlayer?

    private fun LiveStreamFragment.playerUrl(i: Int) = player(i)?.currentMediaItem?.playbackProperties?.uri?.toString()

    /**
     * The view model's URL, which the tests compare with playerUrl to see that a tile plays what
     * its row holds.
     */
    private fun LiveStreamFragment.url(i: Int) = viewModel.viewState().devices[i].device?.deviceDetail?.deviceLiveStream?.playlistUrl

    /** Writes [slot]'s row with its playlist URL signed to expire in [expiresIn] seconds, as a refresh of its detail does. */
    private fun LiveStreamFragment.signAgain(slot: Int, expiresIn: Long): String {
        val row = viewModel.viewState().devices[slot]
        val detail = row.device!!.deviceDetail!!
        // Replaces the digits after expires= with now plus expiresIn seconds; for example, 3600 at
        // a clock of 1,000,000 s gives expires=1003600.
        val url = url(slot)!!.replace(Regex("expires=\\d+"), "expires=${System.currentTimeMillis() / 1000 + expiresIn}")
        runBlocking {
            // The row goes through accountRepo.updateDeviceStream, the same write a refresh makes,
            // and is not set on the view model directly.
            accountRepo.updateDeviceStream(row.copy(device = row.device!!.copy(deviceDetail =
                detail.copy(deviceLiveStream = detail.deviceLiveStream!!.copy(playlistUrl = url)))))
        }
        return url
    }

    /** Puts the named camera in [slot] through the view model's add, as a drop does. */
    private fun LiveStreamFragment.addCamera(slot: Int, name: String) {
        // The camera list loads asynchronously, so the lookup waits until it has data.
        waitUntil { viewModel.deviceViewStateFlow.value.data.isNotEmpty() }
        // first throws if no loaded camera has that exact name.
        viewModel.addDevice(viewModel.viewState().devices[slot].copy(device = viewModel.deviceViewStateFlow.value.data.first { it.name == name }))
        // Done only once the tile shows the name and its player plays the row's URL.
        waitUntil { tile(slot)?.binding?.textDeviceName?.text == name && url(slot) != null && playerUrl(slot) == url(slot) }
    }

    /** The add-camera sheet's rows: location headers and device names. */
    private fun LiveStreamFragment.rows() = deviceController.adapter.copyOfModels.mapNotNull {
        // Models of any other type are left out of the list.
        when (it) {
            is HeaderModel -> it.name
            is DeviceModel -> it.device!!.name + if (it.viewing) " (Viewing)" else ""
            else -> null
        }
    }

    private fun LiveStreamFragment.dragAndDrop(name: String, slot: Int) {
        val list = binding.layoutAddDevice.epoxyRecyclerView
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView?>(R.id.text_device_name)?.text?.startsWith(name) == true }
        // The long click starts the drag and must report that it was handled.
        assertTrue(row.performLongClick())
        val target = tile(slot)!!.itemView
        // Robolectric runs no real drag, so the four drag events are sent to the grid by hand, all
        // at the target tile's centre, with the sheet row as local state.
        listOf(DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED).forEach {
            binding.recyclerView.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(it).setLocalState(row)
                .setX(target.x + target.width / 2f).setY(target.y + target.height / 2f).build())
        }
    }

    private fun LiveStreamFragment.assertPlansOpen() {
        // Takes the view of the newest web sheet, which is null until it is created.
        val sheet = waitFor { childFragmentManager.fragments.filterIsInstance<WebviewBottomSheetDialogFragment>().lastOrNull()?.view as ViewGroup? }
        val web = sheet.findViewById<ViewGroup>(R.id.layout_web_view).getChildAt(0) as WebView
        // Only the path's end is checked, so the host in front of it can vary.
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("/settings/payment-settings/plans"))
        // All web sheets are dismissed so a later check finds only its own sheet.
        childFragmentManager.fragments.filterIsInstance<WebviewBottomSheetDialogFragment>().forEach { it.dismiss() }
    }

    /** Taps the middle of [view], or the point [x] of its width along it, through the window. */
    private fun MainActivity.tap(view: View, x: Float = 0.5f, taps: Int = 1) {
        // The view's offset inside the window turns the view-relative point into the decor view's
        // coordinates.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val start = SystemClock.uptimeMillis()
        repeat(taps) { n ->
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
                val time = start + n * 100 + i * 10
                // Within a tap, up comes 10 ms after down; each further tap starts 100 ms later
                // with its own down time.
                window.decorView.dispatchTouchEvent(MotionEvent.obtain(start + n * 100, time, action, at[0] + view.width * x, at[1] + view.height / 2f, 0))
            }
        }
        // Lets 400 ms of the app's clock pass so delayed or debounced handling of the tap runs
        // before the next step.
        pause(400)
    }

    private fun MainActivity.swipeDown(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        // Starts 5 px below the view's top, moves 30 px down, then the view's full height, with
        // events 20 ms apart.
        val start = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 30f, MotionEvent.ACTION_MOVE to view.height.toFloat(), MotionEvent.ACTION_UP to view.height.toFloat())
            .forEachIndexed { i, (action, dy) ->
                window.decorView.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 20, action, x, at[1] + 5 + dy, 0))
            }
    }

    /**
     * Checks the PNG signature, whose second to fourth bytes spell PNG.
     */
    private fun ByteArray.isPng() = size > 8 && this[1] == 'P'.code.toByte() && this[2] == 'N'.code.toByte() && this[3] == 'G'.code.toByte()

    /**
     * Reads a private field by reflection and casts it unchecked, so a wrong type fails only where
     * the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T
}
