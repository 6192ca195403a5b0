/*
 * Gson model linking a tag id to a taggable record's id and type; all fields are nullable.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class Pivot(

    @field:SerializedName("tag_id")
	val tagId: Int? = null,

    @field:SerializedName("taggable_id")
	val taggableId: Int? = null,

    @field:SerializedName("taggable_type")
	val taggableType: String? = null
)
