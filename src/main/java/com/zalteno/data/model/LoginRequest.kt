/*
 * Gson body for a login call, sending email, password and device name under snake_case keys.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("password") val password: String? = null,
    @SerializedName("device_name") val deviceName: String? = null,
    @SerializedName("email") val email: String? = null
)
