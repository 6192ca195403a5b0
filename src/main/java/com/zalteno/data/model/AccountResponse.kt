/*
 * Unwraps the account object sent under the JSON key data.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class AccountResponse(
    @SerializedName("data") val data: Account? = null
)
