/*
 * Models one device notification both as a Gson JSON model and as a Room table row, with each
 * serialized name mapping a JSON key. Every server field is nullable and defaults to null, so a
 * missing key leaves that field empty; idLocal alone has no default.
 */
package com.zalteno.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Room fills idLocal on insert as a local key kept apart from the server id. tags is the only var,
 * so it alone can be reassigned after parsing.
 */
@Entity
data class DeviceNotification(
    @SerializedName("recipients_count") val recipientsCount: Int? = null,
    @SerializedName("attachments") val attachments: List<String?>? = null,
    @SerializedName("attachment_urls") val attachmentUrls: List<String?>? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("notes") val notes: List<NotesItem?>? = null,
    @SerializedName("device_id") val deviceId: Int? = null,
    @SerializedName("subject") val subject: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("tags") var tags: List<Tag?>? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("device") val device: Device? = null,
    @SerializedName("status") val status: String? = null,
    @PrimaryKey(autoGenerate = true) val idLocal: Int
)
