package com.zalteno.base.network

import com.google.gson.annotations.SerializedName

/**
 * The JSON body of an HTTP error.
 */
data class BaseError(
    @SerializedName("message") val message: String? = null,
    @SerializedName("errors") val errors: Map<String, List<String>>? = null
)
