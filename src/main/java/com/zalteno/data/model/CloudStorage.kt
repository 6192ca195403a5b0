/*
 * Gson-mapped total and used storage amounts as BigDecimal; absent keys stay null.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CloudStorage(
    @SerializedName("total")
    val total: BigDecimal? = null,
    @SerializedName("used")
    val used: BigDecimal? = null,
)
