/*
 * Holds one live stream's details as parsed by Gson, with each field mapped from a snake_case JSON
 * key by @SerializedName. Every field is nullable and defaults to null, so keys missing from the
 * payload leave null values. Timestamps stay raw strings, and audioCodec and
 * recordingStopTimestamp are typed Any, so their runtime type depends on the JSON value.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor for this
 * class.
 */
data class DeviceLiveStream(
    @SerializedName("video_codec")
    val videoCodec: String? = null,
    @SerializedName("device_id")
    val deviceId: Int? = null,
    @SerializedName("is_streaming")
    val isStreaming: Boolean? = null,
    @SerializedName("streaming_stop_timestamp")
    val streamingStopTimestamp: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("bitrate")
    val bitrate: String? = null,
    @SerializedName("audio_codec")
    val audioCodec: Any? = null,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String? = null,
    @SerializedName("recording_start_timestamp")
    val recordingStartTimestamp: String? = null,
    @SerializedName("is_recording")
    val isRecording: Boolean? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("stream_id")
    val streamId: String? = null,
    @SerializedName("meta")
    val meta: Meta? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("streaming_start_timestamp")
    val streamingStartTimestamp: String? = null,
    @SerializedName("playlist_url")
    val playlistUrl: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("recording_stop_timestamp")
    val recordingStopTimestamp: Any? = null,
    @SerializedName("playlist_url_expiry_ms")
    val playlistUrlExpiryMs: Int? = null
)
