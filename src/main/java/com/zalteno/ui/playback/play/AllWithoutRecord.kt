/*
 * True when no device has a non-blank stream URL; an empty list also gives true.
 */
package com.zalteno.ui.playback.play

internal fun allWithoutRecord(devices: List<DevicePlayback>): Boolean {
    return devices.all { device ->
        val streamUrl = device.exoHelper.streamUrl

        streamUrl.isNullOrBlank()
    }
}
