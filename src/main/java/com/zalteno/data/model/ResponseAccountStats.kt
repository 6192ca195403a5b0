/*
 * Gson envelope wrapping a single AccountStat under the data key, nullable.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class ResponseAccountStats(
    @field:SerializedName("data")
    val data: AccountStat? = null
)
