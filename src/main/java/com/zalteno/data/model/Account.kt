/*
 * Serves as the Gson model for server account JSON and as a row of the Account table. Each JSON
 * key matches its column name, so a parsed account can be inserted unchanged.
 */
package com.zalteno.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable or has a default, so a missing JSON key stays null; the nullable id is
 * the primary key, in a column named id.
 */
@Entity
data class Account(
    @SerializedName("is_admin") @ColumnInfo("is_admin") val isAdmin: Int? = null,
    @SerializedName("account_id") @ColumnInfo("account_id") val accountId: Int? = null,
    @SerializedName("updated_at") @ColumnInfo("updated_at") val updatedAt: String? = null,
    @SerializedName("name") @ColumnInfo("name") val name: String? = null,
    @SerializedName("created_at") @ColumnInfo("created_at") val createdAt: String? = null,
    @SerializedName("email_verified_at") @ColumnInfo("email_verified_at") val emailVerifiedAt: String? = null,
    @SerializedName("id") @PrimaryKey val id: Int? = null,
    @SerializedName("email") @ColumnInfo("email") val email: String? = null,
    @SerializedName("avatar_url") @ColumnInfo("avatar_url") val avatarUrl: String? = null,
    @SerializedName("enable_push_notifications") @ColumnInfo("enable_push_notifications") val enablePushNotifications: Boolean = true
)
