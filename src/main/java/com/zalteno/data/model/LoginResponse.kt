/*
 * Gson-mapped login reply that holds only the returned token, null if absent.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("token") val token: String? = null
)
