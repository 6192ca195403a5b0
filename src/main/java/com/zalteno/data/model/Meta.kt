/*
 * Gson-mapped media stream metadata; every value, including frame rate and sizes, stays a raw
 * string, and its JSON keys are camelCase.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("codec") val codec: String? = null,
    @SerializedName("frameRate") val frameRate: String? = null,
    @SerializedName("frameSize") val frameSize: String? = null,
    @SerializedName("level") val level: String? = null,
    @SerializedName("profile") val profile: String? = null,
    @SerializedName("displaySize") val displaySize: String? = null
)
