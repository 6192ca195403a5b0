/*
 * Holds a total and a used amount as nullable BigDecimal values filled by Gson.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class Vault(
    @SerializedName("total")
    val total: BigDecimal? = null,

    @SerializedName("used")
    val used: BigDecimal? = null,
)
