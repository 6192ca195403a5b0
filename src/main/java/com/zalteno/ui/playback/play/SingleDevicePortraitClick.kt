/*
 * Click handler that clears single-device mode in the view state, then switches the fragment to
 * portrait.
 */
package com.zalteno.ui.playback.play

import android.view.View

internal class SingleDevicePortraitClick(
    private val host: ControlsHost,
    private val viewState: PlaybackViewState
) : (View) -> Unit {

    override fun invoke(view: View) {
        viewState.singleDevice = false
        with(host.fragment) { setPortrait() }
    }
}
