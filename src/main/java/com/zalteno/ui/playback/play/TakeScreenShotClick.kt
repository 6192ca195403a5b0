/*
 * Click handler that asks the fragment to take a screenshot.
 */
package com.zalteno.ui.playback.play

import android.view.View

internal class TakeScreenShotClick(
    private val host: ControlsHost
) : (View) -> Unit {

    override fun invoke(view: View) {
        host.fragment.takeScreenShot()
    }
}
