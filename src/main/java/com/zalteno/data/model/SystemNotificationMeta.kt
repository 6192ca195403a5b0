/*
 * Notification paging data: the last page and how many are unread, each null if absent.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class SystemNotificationMeta(
    @SerializedName("last_page") val lastPage: Int? = null,
    @SerializedName("unread_count") val unreadCount: Int? = null
)
