/*
 * Holds the playback screen's state: the device lists, the selection, the layout and the timeline
 * sizing. The widths are derived in pixels from maxTime using the system display density.
 */
package com.zalteno.ui.playback.play

import android.content.res.Configuration
import android.content.res.Resources
import com.zalteno.base.extension.getPx
import com.zalteno.data.model.AccountStat
import java.time.LocalTime

data class PlaybackViewState(
    val devices: List<DevicePlayback> = listOf(),
    var devicesDisplay: List<DevicePlayback> = listOf(),
    var deviceSelected: DevicePlayback? = null,
    val deviceDragging: DevicePlayback? = null,
    val spanCountO: Int = 2,
    val isLoading: Boolean = false,
    var orientation: Int = Configuration.ORIENTATION_PORTRAIT,
    val landscapeShowUI: Boolean = true,
    var singleDevice: Boolean = false,
    var accountStat: AccountStat? = null,
    var maxTime: LocalTime? = null
) {
    /**
     * Converts dp to pixels with the system density; for example, 0.1667 dp at density 3 gives
     * about 0.5.
     */
    private fun getPx(value: Double): Float {
        return (value * Resources.getSystem().displayMetrics.density).toFloat()
    }

    val isLandscape: Boolean
        get() {
            return orientation == Configuration.ORIENTATION_LANDSCAPE
        }

    /**
     * A single device always gets one column.
     */
    val spanCount: Int
        get() = if (singleDevice) 1 else spanCountO

    // The timeline is drawn at 1/6 dp per second, plus fixed padding on both ends
    val timelineWidth: Int
        get() {
            // The local copy lets the nullable var be smart-cast.
            val maxTime = maxTime
            // For example, a maxTime of 600 s at density 3 gives about 300 px before the padding
            // is added.
            return if (maxTime != null)
                (maxTime.seconds * getPx(0.166666666)).toInt() + getPx(52) + getPx(55)
            else getPx(2552)
        }

    /**
     * Uses the same scale as timelineWidth but without the end padding, and falls back to 2500
     * when maxTime is unset.
     */
    val seekbarWidth: Int
        get() {
            val maxTime = maxTime
            return if (maxTime != null)
                (maxTime.seconds * getPx(0.166666666)).toInt()
            else getPx(2500)
        }
}
