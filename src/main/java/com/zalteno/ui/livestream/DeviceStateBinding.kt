/*
 * Wires the add-device search box to the grouped device list. Focus shows or hides the keyboard,
 * and each text change filters the groups by device name. The unfiltered list is shown at once
 * with the refresh flag.
 */
package com.zalteno.ui.livestream

import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.zalteno.base.extension.hideKeyBoard
import com.zalteno.base.extension.showKeyBoard

internal suspend fun LiveStreamFragment.bindDeviceState(deviceViewState: DeviceViewState) {
    val list = deviceViewState.groupData()
    binding.layoutAddDevice.editTextSearch.onFocusChangeListener =
        View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showKeyBoard(binding.layoutAddDevice.editTextSearch)
            } else {
                hideKeyBoard(binding.layoutAddDevice.editTextSearch)
            }
        }
    // This runs on every state update, so the old watcher is removed first to keep watchers from
    // stacking.
    binding.layoutAddDevice.editTextSearch.removeTextChangedListener(searchTextWatcher)
    searchTextWatcher = binding.layoutAddDevice.editTextSearch.doAfterTextChanged {
        val searchString = it.toString().toLowerCase()
        binding.layoutAddDevice.buttonCancel.isVisible = searchString.isNotEmpty()
        val listBySearch = if (searchString.isEmpty()) {
            list
        } else {
            // For "cam", only devices whose trimmed lowercase name contains "cam" stay, and
            // emptied groups are dropped. Null names never match.
            list.map { group ->
                group.copy(devices = group.devices.filter {
                    (it.name?.trim()?.toLowerCase()?.contains(searchString) == true)
                })
            }.filter { it.devices.isNotEmpty() }
        }
        setupListAddDevice(listBySearch)
    }
    setupListAddDevice(list, deviceViewState.isRefreshing)
}
