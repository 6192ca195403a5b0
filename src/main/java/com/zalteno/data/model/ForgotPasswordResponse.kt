/*
 * Holds the message string from the reply, which stays null when the key is absent.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponse(
    @SerializedName("message") val message: String? = null
)
