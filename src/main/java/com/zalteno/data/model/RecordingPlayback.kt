/*
 * Gson payload of playback segments and notifications, nested under ResponseRecordingPlayback's
 * data; either list may be null.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class RecordingPlayback(

    @field:SerializedName("playback")
    val playback: List<PlaybackItem>? = null,

    @field:SerializedName("notifications")
    val notifications: List<ResponseNotificationPlayback>? = null
)
