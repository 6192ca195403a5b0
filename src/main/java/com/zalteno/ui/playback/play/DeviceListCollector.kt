/*
 * Applies each device view state to the add-device sheet: grouped devices feed a fresh search
 * watcher, then the list, with the refreshing flag.
 */
package com.zalteno.ui.playback.play

import com.zalteno.ui.livestream.DeviceViewState

internal class DeviceListCollector(
    val fragment: PlaybackFragment,
) {
    fun collect(state: DeviceViewState) {
        state.run {
            val devicesGroup = groupData()
            fragment.binding.layoutAddDevice.editTextSearch.onFocusChangeListener =
                SearchFocusListener(this@DeviceListCollector)

            // Dropping the previous watcher first stops stale groups from still filtering the
            // list.
            fragment.binding.layoutAddDevice.editTextSearch.removeTextChangedListener(fragment.searchTextWatcher)
            fragment.searchTextWatcher = SearchTextWatcher(this@DeviceListCollector, devicesGroup)
            fragment.binding.layoutAddDevice.editTextSearch.addTextChangedListener(
                fragment.searchTextWatcher
            )
            fragment.setupListAddDevice(devicesGroup, isRefreshing)
        }
    }
}
