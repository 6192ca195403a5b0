/*
 * Pairs a section heading with the device notifications listed under it.
 */
package com.zalteno.ui.notification.list

import com.zalteno.data.model.DeviceNotification

data class DeviceNotificationGroup(
    val title: String = "",
    val data: List<DeviceNotification> = listOf()
)
