/*
 * Holds total, available and used amounts as BigDecimal, each parsed on its own from JSON, so none
 * is computed from the others.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class Email(
    @SerializedName("total") val total: BigDecimal? = null,
    @SerializedName("available") val available: BigDecimal? = null,
    @SerializedName("used") val used: BigDecimal? = null
)
