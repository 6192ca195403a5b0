/*
 * Request body that carries a single field, which Gson writes under the key email.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("email") val email: String? = null
)
