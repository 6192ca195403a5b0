/*
 * True when every device's player is paused, and also for an empty list.
 */
package com.zalteno.ui.playback.play

internal suspend fun allPaused(devices: List<DevicePlayback>): Boolean {
    return devices.all { device ->
        device.exoHelper.isPause()
    }
}
