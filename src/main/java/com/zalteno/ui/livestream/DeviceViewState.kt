/*
 * Holds paged device-list state; groupData builds one DeviceGroup per location id, in first-seen
 * order.
 */
package com.zalteno.ui.livestream

import com.zalteno.data.model.Device
import com.zalteno.data.model.DeviceGroup

data class DeviceViewState(
    val nextPage: Int = 1,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasLoadMore: Boolean = false,
    val data: List<Device> = emptyList()
){
    fun groupData(): List<DeviceGroup>{
        // Devices with a null location or location id all fall into one null-keyed group.
        return data.groupBy { it.location?.id }
            .map {
                DeviceGroup(
                    location = it.value.firstOrNull()?.location,
                    devices = it.value
                )
            }
    }
}
