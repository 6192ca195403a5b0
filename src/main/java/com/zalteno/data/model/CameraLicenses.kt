/*
 * Gson-mapped total and used camera license counts as BigDecimal; absent keys stay null.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CameraLicenses(
    @SerializedName("total")
    val total: BigDecimal? = null,
    @SerializedName("used")
    val used: BigDecimal? = null,
)
