/*
 * Groups system notifications under one title; both default to empty.
 */
package com.zalteno.ui.notification.list

import com.zalteno.data.model.SystemNotification

data class SystemNotificationGroup(
    val title: String = "",
    val data: List<SystemNotification> = emptyList()
)
