/*
 * Click handler asking the view model to hide the landscape UI.
 */
package com.zalteno.ui.playback.play

import android.view.View

internal class LandscapeHideClick(
    private val host: ControlsHost
) : (View) -> Unit {

    override fun invoke(view: View) {
        host.fragment.viewModel.updateLandscapeShowUI(showUI = false)
    }
}
