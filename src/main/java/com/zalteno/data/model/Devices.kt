/*
 * Holds total and used amounts, parsed from JSON as BigDecimal, with each left null when its key
 * is absent.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class Devices(
    @SerializedName("total") val total: BigDecimal? = null,
    @SerializedName("used") val used: BigDecimal? = null
)
