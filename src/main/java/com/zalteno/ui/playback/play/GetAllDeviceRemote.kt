/*
 * Loads one page of devices for the playback screen, fetches each device's recording playback
 * concurrently, and merges the page into deviceViewState. Loading flags are set before any
 * request, and they are cleared once the result is handled. A refresh restarts at page 1 and
 * replaces the accumulated list; otherwise the page is appended and nextPage advances. On failure,
 * paging is switched off.
 */
package com.zalteno.ui.playback.play

import com.zalteno.base.network.Result
import com.zalteno.data.model.RequestRecordingPlayback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import timber.log.Timber

@Suppress("LongMethod", "ComplexMethod")
internal suspend fun PlaybackViewModel.getAllDeviceRemote(
    scope: CoroutineScope,
    isRefresh: Boolean
) {
    // Stores a copy of the state before the loading flags below change; this function does not
    // read it afterwards.
    templeDeviceViewState = deviceViewState.copy()

    deviceViewState = deviceViewState.copy(
        isRefreshing = isRefresh,
        isLoadingMore = true,
        hasLoadMore = if (isRefresh) false else deviceViewState.hasLoadMore
    )

    // For example, with nextPage at 3, a refresh still requests page 1, while a load-more requests
    // page 3.
    val nextPage = if (isRefresh) 1 else (deviceViewState.nextPage)
    val result = accountRepo.allDevice(nextPage)

    if (result is Result.Value) {
        val response = result
            .value
        var devices = response.data?.filterNotNull()?.toMutableList() ?: mutableListOf()
        val devicesAsync = ArrayList<Deferred<Unit>>()

        // Load the recording playback of every device in parallel, replacing each entry in place
        devices.forEachIndexed { index, device ->
            val job = scope.async(Dispatchers.Default) {
                val playbackDuration = sharedPreferenceManager.getObject(
                    "KEY_PLAYBACK_DURATION",
                    RequestRecordingPlayback::class.java
                )!!
                Timber.d("Call api recordingPlayback ${device.id}")
                val result = accountRepo.recordingPlayback(device.id, playbackDuration)
                // A device whose playback request fails keeps its original entry in the list.
                if (result is Result.Value) {
                    val iPlayback = result.value.data
                    val listPlayback =
                        iPlayback?.playback?.let { findPlaybackItem(playbackModels = it) }
                    val recordingData = device.copy(
                        recordingPlayback = iPlayback,
                        playbackItem = listPlayback
                    )
                    devices[index] = recordingData
                }
            }
            devicesAsync.add(job)
        }
        // Waits for every playback job, so the page is complete before it is merged into the
        // state.
        devicesAsync.forEach { it.await() }

        val paging = response.meta
        val lastPage =
            paging?.lastPage
                ?: 1
        // When meta or lastPage is missing, lastPage defaults to 1, so page 1 gives false; page 2
        // of 5 gives true.
        val hasLoadMore = nextPage < lastPage
        val newData = deviceViewState.data.toMutableList()

        if (isRefresh) {
            newData.clear()
        }

        newData.addAll(devices)
        deviceViewState =
            deviceViewState.copy(
                nextPage = nextPage + 1,
                isRefreshing = false,
                isLoadingMore = false,
                hasLoadMore = hasLoadMore,
                data = newData
            )
    }

    // nextPage is kept at the requested page, so a refresh failure leaves it at 1.
    if (result is Result.Failure) {
        result.error
        deviceViewState =
            deviceViewState.copy(
                nextPage = nextPage,
                isRefreshing = false,
                isLoadingMore = false,
                hasLoadMore = false
            )
    }
}
