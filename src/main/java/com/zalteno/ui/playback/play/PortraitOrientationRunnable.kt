/*
 * Runnable forcing the host activity to portrait; requireActivity throws if run while the fragment
 * is detached.
 */
package com.zalteno.ui.playback.play

import android.content.pm.ActivityInfo
import androidx.fragment.app.Fragment

internal class PortraitOrientationRunnable(
    private val fragment: Fragment,
) : Runnable {

    override fun run() {
        fragment.requireActivity()
            .requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
