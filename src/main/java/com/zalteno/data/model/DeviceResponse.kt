/*
 * Holds a JSON list of devices together with its meta and links objects; any key missing from the
 * JSON stays null.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class DeviceResponse(
    @SerializedName("data") val data: List<Device?>? = null,
    @SerializedName("meta") val meta: MetaPage? = null,
    @SerializedName("links") val links: Links? = null
)
