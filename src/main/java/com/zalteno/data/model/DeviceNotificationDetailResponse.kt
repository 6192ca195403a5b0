/*
 * Wraps one notification read from the JSON key data, which stays null when absent.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class DeviceNotificationDetailResponse(
    @SerializedName("data") val data: DeviceNotification? = null
)
