/*
 * Gson envelope holding a list of system notifications under data, alongside meta and links
 * objects; all are optional.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class ResponseSystemNotification(

    @field:SerializedName("data")
    val data: List<SystemNotification>? = null,

    @field:SerializedName("meta")
    val meta: SystemNotificationMeta? = null,

    @field:SerializedName("links")
    val links: Links? = null
)
