/*
 * Refreshes each cached device's playback data in parallel on the IO dispatcher, waits for all of
 * them, then saves the list in one update. The view state's loading flag is raised first and
 * cleared only after the save, so the UI can show progress for the whole pass.
 */
package com.zalteno.ui.playback.play

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first

import timber.log.Timber

internal suspend fun PlaybackViewModel.refreshAllDeviceLoad(scope: CoroutineScope) {
    viewState = viewState.copy(isLoading = true)
    // The refreshes fill copies rather than the cached objects, and the copies are written back
    // together.
    val devices = accountRepo.allDevicePlaybackCache().first().map { it.copy() }.toMutableList()
    val jobs = mutableListOf<Deferred<Any>>()
    devices.forEachIndexed { index, device ->
        val item = scope.async(Dispatchers.IO) {
            refreshDevicePlayback(device, index, devices)
        }
        jobs.add(item)
    }
    // If any refresh throws, awaitAll rethrows, so neither the save nor the loading reset runs.
    jobs.awaitAll()
    Timber.d("loading data done ${jobs.size}")
    accountRepo.updateDevicePlayback(devices)
    viewState = viewState.copy(isLoading = false)
}
