/*
 * Gson-mapped location record with id, name, zipcode, owning account id and timestamps kept as raw
 * strings; every field is nullable, so missing keys stay null.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("zipcode") val zipcode: String? = null,
    @SerializedName("account_id") val accountId: Int? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("id") val id: Int? = null
)
