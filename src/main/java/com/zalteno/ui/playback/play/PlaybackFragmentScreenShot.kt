/*
 * Captures the selected device's current video frame as a PNG and offers it in a screenshot bottom
 * sheet. The function switches to the main thread only for UI work: showing progress, showing the
 * sheet and hiding progress. The device lookup, frame grab and file write run in the caller's
 * context. The surface it finds is also left in the caller's ObjectRef.
 */
package com.zalteno.ui.playback.play

import android.graphics.Bitmap
import android.view.TextureView
import android.view.View
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.zalteno.base.extension.screenHeight
import com.zalteno.base.extension.screenWidth
import com.zalteno.ui.livestream.screenshot.ScreenShotBottomShetFragment
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal suspend fun PlaybackFragment.captureScreenShot(view: Ref.ObjectRef<View>) {
    withContext(Dispatchers.Main) {
        showProgress(true)
    }
    // Only the first emission is read, so later changes to the device list do not affect this
    // capture.
    val devices = viewModel.allDeviceFlow.first()
    // Pick the video surface of the selected device's player
    devices.forEachIndexed { index, item ->
        val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(index)
        // The list index is used as the adapter position, and a row that is not laid out has no
        // holder, so its device is skipped.
        if (item?.id == viewModel.getDeviceSelected()?.id && viewHolder is PlaybackAdapter.ViewHolder) {
            view.element = viewHolder.binding.playerView.videoSurfaceView
        }
    }
    // With no surface or no picture, no file or sheet is produced, but the progress indicator is
    // still hidden.
    view.element?.let { it ->
        (it as TextureView).getBitmap(screenWidth(), screenHeight())?.also { bitmap ->
            File(
                requireContext().filesDir,
                PlaybackFragment.FILE_NAME
            ).writeBitmap(bitmap, Bitmap.CompressFormat.PNG, 100)
            withContext(Dispatchers.Main) {
                ScreenShotBottomShetFragment().apply {
                    arguments = bundleOf(
                        ScreenShotBottomShetFragment.FILE_NAME to PlaybackFragment.FILE_NAME,
                        ScreenShotBottomShetFragment.DEVICE to Gson().toJson(viewModel.getDeviceSelected()?.device)
                    )
                }.show(childFragmentManager, null)
            }
        }
    }
    // This runs whether or not a sheet was shown.
    withContext(Dispatchers.Main) {
        showProgress(false)
    }
}
