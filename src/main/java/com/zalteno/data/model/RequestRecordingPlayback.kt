/*
 * Request body holding a start and an end timestamp as plain strings; both default to null.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class RequestRecordingPlayback(
    @SerializedName("start_timestamp")
    val start_timestamp: String? = null,
    @SerializedName("end_timestamp")
    val end_timestamp: String? = null
)
