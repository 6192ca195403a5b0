/*
 * Click handler that flags single-device mode in the view state, then switches the fragment to
 * landscape.
 */
package com.zalteno.ui.playback.play

import android.view.View

internal class SingleDeviceLandscapeClick(
    private val host: ControlsHost,
    private val viewState: PlaybackViewState
) : (View) -> Unit {

    override fun invoke(view: View) {
        viewState.singleDevice = true
        with(host.fragment) { setLandscape() }
    }
}
