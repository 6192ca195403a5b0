/*
 * Wraps the response's "data" JSON object as a DeviceDetail, left null when the key is absent.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class DeviceDetailResponse(
    @SerializedName("data")
    val data: DeviceDetail? = null
)
