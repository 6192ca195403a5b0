/*
 * Holds paging and loading flags plus the loaded notifications, and splits them into a "New" group
 * (created within the last hour) and an "Earlier" group, in that order; both groups are returned
 * even when empty.
 */
package com.zalteno.ui.notification.list

import com.zalteno.data.model.SystemNotification
import com.zalteno.util.toDate
import java.util.concurrent.TimeUnit

data class SystemNotificationViewState(
    val nextPage: Int = 1,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasLoadMore: Boolean = false,
    val data: List<SystemNotification> = emptyList()
) {
    fun groupSystemData(): List<SystemNotificationGroup> {
        val newData = data.filter { isOlderThanHour(it).not() }
        val earlierData = data.filter { isOlderThanHour(it) }
        return listOf(
            SystemNotificationGroup("New", newData),
            SystemNotificationGroup("Earlier", earlierData)
        )
    }

    private fun isOlderThanHour(systemNotification: SystemNotification): Boolean {
        val now = System.currentTimeMillis()
        val time = (systemNotification.createdAt ?: "").toDate().time
        // The comparison is strict, so a notification created exactly 3,600,000 ms ago still
        // counts as New.
        return now - time > TimeUnit.HOURS.toMillis(1)
    }
}
