/*
 * Filters the add-device list as the user types: each edit lowercases the query, toggles the
 * cancel button, and shows the groups narrowed to devices whose names contain it.
 */
package com.zalteno.ui.playback.play

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zalteno.data.model.DeviceGroup
import java.util.Locale

internal class SearchTextWatcher(
    private val collector: DeviceListCollector,
    private val devicesGroup: List<DeviceGroup>
) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Names are trimmed and lowercased too; query "cam" keeps "Cam 1", drops "Door", and drops
        // unnamed devices.
        val key = s.toString().lowercase(Locale.getDefault())
        collector.fragment.binding.layoutAddDevice.buttonCancel.visibility =
            if (key.isNotEmpty()) View.VISIBLE else View.GONE
        // An empty query restores the full grouped list unchanged.
        val devices = if (key.isEmpty()) {
            devicesGroup
        } else {
            // Keep only matching devices, then drop groups left empty
            devicesGroup.map { group ->
                group.copy(
                    devices = group.devices.filter { device ->
                        device.name?.trim()?.lowercase(Locale.getDefault())?.contains(key) == true
                    }
                )
            }.filter { group ->
                group.devices.isNotEmpty()
            }
        }
        // Called without the refreshing flag, unlike the collector's call.
        collector.fragment.setupListAddDevice(devices)
    }
}
