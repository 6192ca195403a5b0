/*
 * Room entity storing one notification, with Gson-mapped fields from JSON and a locally generated
 * integer primary key.
 */
package com.zalteno.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class SystemNotification(
    @SerializedName("data")
    val data: Data? = null,

    @SerializedName("read_at")
    val readAt: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @PrimaryKey(autoGenerate = true)
    val idLocal: Int
)
