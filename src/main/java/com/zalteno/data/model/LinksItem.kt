/*
 * One Gson-mapped page link with its label and active flag; url accepts any JSON type.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class LinksItem(
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("url") val url: Any? = null
)
