/*
 * Holds paging and loading flags plus the loaded notifications, and splits those notifications
 * into a recent and an older section.
 */
package com.zalteno.ui.notification.list

import com.zalteno.data.model.DeviceNotification
import com.zalteno.util.toDate
import java.util.concurrent.TimeUnit

data class DeviceNotificationViewState (
    val nextPage: Int = 1,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasLoadMore: Boolean = false,
    val data: List<DeviceNotification> = listOf()
) {
    /**
     * Each item's updatedAt is measured against the current clock. Items one hour old or newer go
     * to New and the rest go to Earlier, so an item from 59 minutes ago is New and one from 61
     * minutes ago is Earlier. Both groups are returned even when empty.
     */
    fun groupDeviceData() : List<DeviceNotificationGroup> {
        val newNotifications = data.filter { deviceNotification ->
            val deltaTime = System.currentTimeMillis() - (deviceNotification.updatedAt ?: "").toDate().time
            deltaTime <= TimeUnit.HOURS.toMillis(1)
        }
        val earlierNotifications = data.filter { deviceNotification ->
            val deltaTime = System.currentTimeMillis() - (deviceNotification.updatedAt ?: "").toDate().time
            deltaTime > TimeUnit.HOURS.toMillis(1)
        }
        return listOf(
            DeviceNotificationGroup("New", newNotifications),
            DeviceNotificationGroup("Earlier", earlierNotifications),
        )
    }
}
