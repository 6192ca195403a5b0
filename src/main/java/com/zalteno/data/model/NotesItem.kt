/*
 * A note's text, its update time as the string received, and its author's name and avatar_url;
 * every field is nullable.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class NotesItem(
    @SerializedName("body") val body: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("created_by") val createdBy: CreatedBy? = null
)

data class CreatedBy(
    @SerializedName("name") val name: String? = null,
    @SerializedName("avatar_url") val avatar_url: String? = null
)
