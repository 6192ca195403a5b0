/*
 * Tap handler that calls the view model's removeDevice, nothing more.
 */
package com.zalteno.ui.playback.play

import android.view.View

internal class RemoveDeviceTap(
    private val host: ControlsHost
) : (View) -> Unit {

    override fun invoke(view: View) {
        host.fragment.viewModel.removeDevice()
    }
}
