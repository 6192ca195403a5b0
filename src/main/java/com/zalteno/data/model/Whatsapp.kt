/*
 * Holds total, available and used amounts plus an enabled flag, all nullable and filled by Gson
 * from JSON.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class Whatsapp(
	@SerializedName("total")
	val total: BigDecimal? = null,

	@SerializedName("available")
	val available: BigDecimal? = null,

	@SerializedName("used")
	val used: BigDecimal? = null,

	@SerializedName("enabled")
	val enabled: Boolean? = null,
)
