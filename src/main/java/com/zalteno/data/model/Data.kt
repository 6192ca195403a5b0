/*
 * Response body holding only an optional message; Gson leaves it null when absent.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("message") val message: String? = null
)
