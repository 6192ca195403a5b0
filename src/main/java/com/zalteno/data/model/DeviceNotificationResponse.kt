/*
 * Wraps a list of notifications under data, with its meta object beside it; either stays null if
 * missing.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class DeviceNotificationResponse(
    @SerializedName("data") val data: List<DeviceNotification?>? = null,
    @SerializedName("meta") val meta: MetaData? = null
)
