/*
 * Takes a PNG snapshot of the selected device's video and opens it in a bottom sheet. It shows
 * progress on the main thread and reads the first value of the device flow. It then takes the
 * selected device's visible player surface and grabs a screen-sized bitmap. The bitmap is written
 * to app storage under a fixed name, and that name plus the device as JSON go to the sheet.
 * Progress is hidden on each normal return, whether or not a capture happened.
 */
package com.zalteno.ui.livestream

import android.graphics.Bitmap
import android.view.TextureView
import android.view.View
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.zalteno.base.extension.screenHeight
import com.zalteno.base.extension.screenWidth
import com.zalteno.ui.livestream.screenshot.ScreenShotBottomShetFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal suspend fun LiveStreamFragment.captureScreenShot() {
    withContext(Dispatchers.Main) {
        showProgress(true)
    }
    val allDeviceStreamList = viewModel.allDeviceFlow.first()
    var screenView: View? = null
    // Pick the video surface of the currently selected device's player
    allDeviceStreamList.forEachIndexed { index, deviceStream ->
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(index)
        // Off-screen positions give no view holder, so only a bound row can match; if several rows
        // match, the last one wins.
        if (deviceStream?.id == viewModel.deviceSelected?.id && holder is DeviceAdapter.ViewHolder) {
            screenView = holder.binding.playerView.videoSurfaceView
        }
    }
    if (screenView != null) {
        // This assumes the player renders into a TextureView.
        val bitmap: Bitmap? = (screenView as TextureView).getBitmap(
            screenWidth(), screenHeight()
        )
        if (bitmap != null) {
            val fileName = LiveStreamFragment.FILE_NAME
            // The name is fixed, so each capture overwrites the previous file.
            File(
                requireContext().filesDir,
                fileName
            ).writeBitmap(bitmap, Bitmap.CompressFormat.PNG, 100)
            // Fragment transactions must run on the main thread.
            withContext(Dispatchers.Main) {
                val bottomSheet = ScreenShotBottomShetFragment().apply {
                    arguments = bundleOf().apply {
                        putString(
                            ScreenShotBottomShetFragment.FILE_NAME, LiveStreamFragment.FILE_NAME
                        )
                        putString(
                            ScreenShotBottomShetFragment.DEVICE, Gson().toJson(viewModel.deviceSelected?.device)
                        )
                    }
                }
                bottomSheet.show(childFragmentManager, null)
            }
        }
    }
    withContext(Dispatchers.Main) {
        showProgress(false)
    }
}
