/*
 * Click handler asking the view model to show the landscape UI again.
 */
package com.zalteno.ui.playback.play

import android.view.View

internal class LandscapeShowClick(
    private val host: ControlsHost
) : (View) -> Unit {

    override fun invoke(view: View) {
        host.fragment.viewModel.updateLandscapeShowUI(showUI = true)
    }
}
