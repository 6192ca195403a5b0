/*
 * Click handler that tells the view model to remove the device.
 */
package com.zalteno.ui.playback.play

import android.view.View

internal class RemoveDeviceClick(
    private val host: ControlsHost
) : (View) -> Unit {

    override fun invoke(view: View) {
        host.fragment.viewModel.removeDevice()
    }
}
