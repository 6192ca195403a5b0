/*
 * Gson envelope wrapping a RecordingPlayback payload under the data key.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class ResponseRecordingPlayback(

	@field:SerializedName("data")
	val data: RecordingPlayback? = null
)
