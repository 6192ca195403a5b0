/*
 * Gson-mapped pagination links; prev is typed Any, so it keeps whatever JSON value the server
 * sends.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("next") val next: String? = null,
    @SerializedName("last") val last: String? = null,
    @SerializedName("prev") val prev: Any? = null,
    @SerializedName("first") val first: String? = null
)
