/*
 * Gson model of total, available and used SMS amounts as BigDecimal, keeping fractional values
 * exact.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class Sms(
    @field:SerializedName("total")
    val total: BigDecimal? = null,
    @field:SerializedName("available")
    val available: BigDecimal? = null,
    @field:SerializedName("used")
    val used: BigDecimal? = null
)
