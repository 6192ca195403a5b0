/*
 * Robolectric tests of the device notification detail screen, reached from the Devices page of the
 * Notifications tab, with the API answered by ApiStubRule. openDetail waits for a first page of
 * ten rows, scrolls to the top and taps a row. It then returns the detail's Epoxy list once that
 * list's header row is bound. The detail helper returns the fragment two navigation levels down,
 * or null when another screen is on top. The tests cover the header and notes and leaving the
 * screen, sending notes and how they mark the list row, and saving an attachment through the
 * document picker.
 */
package com.zalteno.ui.notification

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zalteno.ApiStubRule
import com.zalteno.R
import com.zalteno.base.network.Result
import com.zalteno.launchSignedIn
import com.zalteno.pause
import com.zalteno.stub.ApiStub
import com.zalteno.ui.MainActivity
import com.zalteno.ui.notification.detail.NotificationDetailFragment
import com.zalteno.ui.notification.detail.uimodel.EmptyNoteView_
import com.zalteno.ui.notification.detail.uimodel.NoteView_
import com.zalteno.ui.notification.list.uimodel.DeviceNotificationView_
import com.zalteno.view
import com.zalteno.waitUntil
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A tall screen, so that the whole detail is laid out at once. */
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner::class)
class NotificationDetailTest {
    @get:Rule
    val api = ApiStubRule()

    /**
     * The as? cast yields null once the nav host shows any other fragment, which the tests use to
     * tell that the detail has closed.
     */
    private fun MainActivity.detail() = supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment as? NotificationDetailFragment

    /** Opens the detail of the device notification in row [index] of the Devices list. */
    private fun MainActivity.openDetail(index: Int): EpoxyRecyclerView {
        val list = openNotifications().list(0)
        waitUntil { list.count<DeviceNotificationView_>() == 10 }
        // The first page lands above the loading row that was on screen, and the list keeps that row in view.
        list.scrollToPosition(0)
        // Adapter positions 0 and 1 come before the first device row, so row index 0 is adapter
        // position 2 and row index 1 is position 3.
        waitUntil { list.findViewHolderForAdapterPosition(index + 2) != null }
        list.findViewHolderForAdapterPosition(index + 2)!!.itemView.performClick()
        waitUntil { detail()?.view != null }
        val detail = view<EpoxyRecyclerView>("recycler_view")
        waitUntil { detail.findViewHolderForAdapterPosition(0) != null }
        return detail
    }

    @Test
    fun `a row opens its detail, and the toolbar and Back return to the list`() {
        launchSignedIn().use { scenario ->
            scenario.onActivity { activity ->
                val detail = activity.openDetail(0)
                // Each expected string only has to appear among the trimmed texts of the header
                // row, in any order.
                val header = detail.findViewHolderForAdapterPosition(0)!!.itemView.texts().map { it.trim() }
                listOf(
                    "Person detected at Front door", "- A person was detected in zone Entrance.",
                    "- Clip saved to cloud storage.", "Front door", "Head office", "Person", "Motion", "front-door.png"
                ).forEach { assertTrue(it, it in header) }
                // The first notification is expected to have exactly one note model, holding this
                // body.
                assertEquals(listOf("That is the courier, all fine."), detail.models().filterIsInstance<NoteView_>().map { it.notesItem.body })

                // The toolbar's second child is tapped as its up control, and the detail fragment
                // disappearing confirms that it closed the screen.
                activity.view<Toolbar>("toolbar").getChildAt(1).performClick()
                waitUntil { activity.detail() == null }
                activity.openDetail(1)
                // The second notification has no notes, so its list is expected to hold a single
                // empty-note model.
                assertEquals(1, activity.view<EpoxyRecyclerView>("recycler_view").count<EmptyNoteView_>())
                activity.onBackPressedDispatcher.onBackPressed()
                waitUntil { activity.detail() == null }
                // Finding view_pager again shows that Back returned to the Notifications tab.
                activity.view<View>("view_pager")
            }
        }
    }

    @Test
    fun `a note is sent, shows first after the detail is fetched again and marks the list row`() {
        launchSignedIn().use { scenario ->
            scenario.onActivity { activity ->
                val detail = activity.openDetail(1)
                val input = activity.view<EditText>("edit_text")
                // Tapping Add note must focus the input, and the send icon stays hidden while the
                // input is empty.
                detail.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button_add_note).performClick()
                assertTrue(input.isFocused)
                assertFalse(activity.findViewById<ImageView>(R.id.image_send).isShown)
                input.setText("Checked, all clear")
                activity.view<ImageView>("image_send").performClick()
                // Sending clears the input at once, before any reply from the server.
                assertEquals("", input.text.toString())

                val fragment = activity.detail()!!
                waitUntil { detail.models().filterIsInstance<NoteView_>().firstOrNull()?.notesItem?.body == "Checked, all clear" }
                // Fetching notification 124, the second row, straight from the repository shows
                // that the note reached the server and is listed first there too.
                val fetched = runBlocking { fragment.accountRepo.deviceNotificationDetail(124) } as Result.Value
                assertEquals("Checked, all clear", fetched.value.data!!.notes!!.first()!!.body)

                // A second note in the same visit; its refetch lands before leaving.
                pause()
                input.setText("Camera moved back")
                activity.view<ImageView>("image_send").performClick()
                waitUntil { detail.models().filterIsInstance<NoteView_>().firstOrNull()?.notesItem?.body == "Camera moved back" }
                pause(1_000)

                activity.onBackPressedDispatcher.onBackPressed()
                val list = activity.openNotifications().list(0)
                // Position 3 is row index 1 after the two-row offset used in openDetail, and its
                // note icon must now show.
                waitUntil { list.findViewHolderForAdapterPosition(3)?.itemView?.findViewById<View>(R.id.image_note)?.isShown == true }
                // Notification 124 must appear exactly once, so the updated row replaced the old
                // one instead of being added a second time.
                assertEquals(1, list.models().filterIsInstance<DeviceNotificationView_>().count { it.deviceNotification.id == 124 })
            }
        }
    }

    @Test
    fun `an attachment is downloaded into the document the user picks, and a failed download shows its error`() {
        launchSignedIn().use { scenario ->
            scenario.onActivity { activity ->
                val detail = activity.openDetail(0)
                val attachment = { detail.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layout_attachments) }
                (attachment() as android.view.ViewGroup).getChildAt(0).performClick()
                waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
                val picker = shadowOf(activity).nextStartedActivityForResult.intent
                assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.action)
                assertTrue(picker.getStringExtra(Intent.EXTRA_TITLE)!!.endsWith(".png"))

                val file = File.createTempFile("saved", ".png")
                // Answering the picker with a temp file's URI makes the screen write the download
                // into that file, whose bytes are then compared with the front-door.png resource.
                shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
                waitUntil { latestToast() == activity.getString(R.string.downloaded) }
                val expected = ApiStub::class.java.getResourceAsStream("/files/front-door.png")!!.use { it.readBytes() }
                assertArrayEquals(expected, file.readBytes())

                // With the stub server stopped, the next download fails; the toast must then
                // differ from the Downloaded message and mention localhost.
                api.stub.stop()
                // The attachment ignores a second tap within half a second.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                (attachment() as android.view.ViewGroup).getChildAt(0).performClick()
                waitUntil { latestToast() != activity.getString(R.string.downloaded) }
                assertTrue(latestToast()!!, latestToast()!!.contains("localhost"))
            }
        }
    }
}
