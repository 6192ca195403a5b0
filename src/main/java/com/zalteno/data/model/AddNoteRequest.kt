/*
 * Gson-mapped payload holding a text body and notify flag, both nullable.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class AddNoteRequest(
	@SerializedName("body")
	val body: String? = null,
	@SerializedName("notify")
	val notify: Boolean? = null
)
