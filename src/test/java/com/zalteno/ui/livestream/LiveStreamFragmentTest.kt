package com.zalteno.ui.livestream

import android.graphics.SurfaceTexture
import android.os.SystemClock
import android.view.DragEvent
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.widget.TextView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.zalteno.ApiStubRule
import com.zalteno.launchSignedIn
import com.zalteno.ui.MainActivity
import com.zalteno.ui.home.HomeFragment
import com.zalteno.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.DragEventBuilder

@RunWith(RobolectricTestRunner::class)
class LiveStreamFragmentTest {
    @get:Rule
    val api = ApiStubRule()

    private fun MainActivity.live() =
        (supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? HomeFragment)
            ?.childFragmentManager?.fragments?.firstOrNull { it is LiveStreamFragment } as LiveStreamFragment?

    private fun MainActivity.touch(view: View, action: Int) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }

    private fun sleep(ms: Long) { val end = System.currentTimeMillis() + ms; waitUntil(ms + 5000) { System.currentTimeMillis() > end } }

    private fun LiveStreamFragment.tile(i: Int) = binding.recyclerView.findViewHolderForAdapterPosition(i) as DeviceAdapter.ViewHolder

    @Test
    fun explore() {
        launchSignedIn().use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { activity.live()?.view != null }
                val f = activity.live()!!
                waitUntil { f.binding.recyclerView.childCount == 4 && f.viewModel.deviceViewStateFlow.value.data.isNotEmpty() }
                activity.touch(f.tile(0).binding.layoutRoot, MotionEvent.ACTION_DOWN)
                activity.touch(f.tile(0).binding.layoutRoot, MotionEvent.ACTION_UP)
                sleep(600)
                println("sheet state=" + f.bottomSheetBehaviorLayoutAddDevice.state + " overlay=" + f.binding.layoutOverlay.visibility)
                val rv = f.binding.layoutAddDevice.epoxyRecyclerView
                val rows = (0 until rv.childCount).map { rv.getChildAt(it) }
                rows.forEach { r -> println("row " + r.findViewById<TextView?>(com.zalteno.R.id.text_device_name)?.text + " / " + r.findViewById<TextView?>(com.zalteno.R.id.text_name)?.text) }
                val row = rows.first { it.findViewById<TextView?>(com.zalteno.R.id.text_device_name)?.text?.startsWith("Front") == true }
                val started = runCatching { row.performLongClick() }
                println("longclick=$started tag=${row.tag}")
                sleep(300)
                val target = f.binding.recyclerView.getChildAt(1)
                fun drag(action: Int) = f.binding.recyclerView.dispatchDragEvent(
                    DragEventBuilder.newBuilder().setAction(action).setX(target.x + target.width / 2f).setY(target.y + target.height / 2f).setLocalState(row).build())
                println("drag " + listOf(DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED).map { drag(it) })
                waitUntil { f.viewModel.viewState().devices[1].device?.deviceDetail != null }
                sleep(1500)
                val t = f.tile(1)
                println("tile1 name=${t.binding.textDeviceName.text} live=${t.binding.imageLivestreamLive.visibility} time=${t.binding.textTime.visibility} plus=${t.binding.imagePlus.visibility}")
                val p = t.binding.playerView.player as SimpleExoPlayer?
                println("player=${p?.currentMediaItem?.playbackProperties?.uri} state=${p?.playbackState} url=${f.viewModel.viewState().devices[1].device?.deviceDetail?.deviceLiveStream?.playlistUrl}")
                println("same=${t.device === f.viewModel.viewState().devices[1]}")
                // select by tap
                activity.touch(t.binding.layoutRoot, MotionEvent.ACTION_DOWN)
                activity.touch(t.binding.layoutRoot, MotionEvent.ACTION_UP)
                sleep(600)
                println("selected=${f.viewModel.deviceSelected?.id} groupControl=${f.binding.textRemoveDevice.visibility} pad=${t.binding.layoutRoot.paddingTop}")
                val tv = t.binding.playerView.videoSurfaceView as TextureView
                val st = runCatching { tv.setSurfaceTexture(SurfaceTexture(false)); tv.isAvailable }
                println("surface=$st")
                f.binding.textScreenShot.performClick()
                sleep(1500)
                println("children=" + f.childFragmentManager.fragments + " file=" + java.io.File(activity.filesDir, "file_screen_shot").length())
            }
        }
    }
}
