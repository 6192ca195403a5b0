/*
 * Re-fetches the recording playback of one device item and writes an updated copy into newList at
 * index, leaving the other entries untouched. It returns without changes when the item or its
 * device is null. The request's duration comes from shared preferences under the same key that the
 * page loader uses, and the caller owns newList and supplies an index inside its range.
 */
package com.zalteno.ui.playback.play

import com.zalteno.base.network.Result
import com.zalteno.data.model.RequestRecordingPlayback

@Suppress("LongMethod", "ComplexMethod")
internal suspend fun PlaybackViewModel.refreshDevicePlayback(
    currentItem: DevicePlayback?,
    index: Int,
    newList: MutableList<DevicePlayback>
) {
    val device = currentItem?.device ?: return
    val recorderPlayback = sharedPreferenceManager.getObject(
        "KEY_PLAYBACK_DURATION",
        RequestRecordingPlayback::class.java
    )
    val result = accountRepo.recordingPlayback(device.id, recorderPlayback!!)
    val itemCopy = currentItem.copy()
    // On failure the device keeps no recording playback
    val newItem = if (result is Result.Value) {
        val iPlayback = result.value.data
        val listPlayback = iPlayback?.playback?.let { findPlaybackItem(it) }
        itemCopy.copy(
            device = itemCopy.device?.copy(
                recordingPlayback = iPlayback,
                playbackItem = listPlayback
            )
        )
    } else {
        itemCopy.copy(
            device = itemCopy.device?.copy(
                recordingPlayback = null,
                playbackItem = null
            )
        )
    }
    newList[index] = newItem
}
