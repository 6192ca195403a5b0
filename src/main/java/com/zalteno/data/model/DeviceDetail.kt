/*
 * Holds the Gson shape of a device detail response. It repeats Device's scalar fields and adds the
 * nested deviceLiveStream, whose playlistUrl Device.isNeedRefresh reads. Every field is nullable
 * with a null default, so keys missing from the JSON stay null.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class DeviceDetail(

	@SerializedName("code")
	val code: String? = null,

	@SerializedName("timezone")
	val timezone: String? = null,

	@SerializedName("created_at")
	val createdAt: String? = null,

	@SerializedName("deviceLiveStream")
	val deviceLiveStream: DeviceLiveStream? = null,

	@SerializedName("ip_address")
	val ipAddress: String? = null,

	@SerializedName("type")
	val type: String? = null,

	@SerializedName("location_id")
	val locationId: Int? = null,

	@SerializedName("manufacturer")
	val manufacturer: String? = null,

	@SerializedName("account_id")
	val accountId: Int? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("stream_url")
	val streamUrl: String? = null,

	@SerializedName("email")
	val email: String? = null
)
