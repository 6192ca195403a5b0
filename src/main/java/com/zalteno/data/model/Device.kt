/*
 * Models a device both as a Room entity and as a Gson-parsed response. Its two refresh checks look
 * at a URL's expires query parameter and report when it is close to running out. A companion diff
 * callback lets list adapters match and compare rows. The icon getter maps the free-text type onto
 * a drawable.
 */
package com.zalteno.data.model

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.zalteno.R
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber

@Entity
data class Device(

	@SerializedName("account_id")
	val accountId: Int? = null,

	@SerializedName("code")
	val code: String? = null,

	@SerializedName("timezone")
	val timezone: String? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("created_at")
	val createdAt: String? = null,

	@SerializedName("id")
	@PrimaryKey
	val id: Int? = null,

	@SerializedName("ip_address")
	val ipAddress: String? = null,

	@SerializedName("type")
	val type: String? = null,

	@SerializedName("location_id")
	val locationId: Int? = null,

	@SerializedName("stream_url")
	val streamUrl: String? = null,

	@SerializedName("email")
	val email: String? = null,

	@SerializedName("manufacturer")
	val manufacturer: String? = null,

	@SerializedName("location")
	val location: Location? = null,

	var deviceDetail: DeviceDetail? = null,

	val recordingPlayback: RecordingPlayback?=null,
	val playbackItem: PlaybackItem?=null,
) {

	/**
	 * Reads expires from the live stream playlist URL as Unix seconds and turns it into
	 * milliseconds. It returns true once 45 seconds or fewer remain, and this includes times
	 * already past. For example, expires 1000 with the clock at 960000 ms leaves 40000 ms, so the
	 * result is true. A missing or non-numeric parameter throws inside the try, and the method
	 * then returns false.
	 */
	fun isNeedRefresh():Boolean{
		return try {
			val url=deviceDetail?.deviceLiveStream?.playlistUrl
			val uri= Uri.parse(url)
			val expireAt = uri.getQueryParameter("expires")!!.toLong()
			val expireDate = Date(expireAt * 1000)
			val distanceFromNow = expireDate.time - Date().time
			Timber.tag("LiveStreamViewModel").d("distanceFromNow ${TimeUnit.MILLISECONDS.toSeconds(distanceFromNow)}  seconds")

			distanceFromNow <= TimeUnit.SECONDS.toMillis(45)
		}catch (ex:Exception){
			false
		}
	}

	/**
	 * Applies the same 45-second expiry rule and the same false-on-exception outcome to
	 * playbackItem's url.
	 */
	fun isNeedRefreshPlayback():Boolean{
		return try {
			val url=playbackItem?.url
			val uri= Uri.parse(url)
			val expireAt = uri.getQueryParameter("expires")!!.toLong()
			val expireDate = Date(expireAt * 1000)
			val distanceFromNow = expireDate.time - Date().time
			Timber.tag("LiveStreamViewModel").d("distanceFromNow ${TimeUnit.MILLISECONDS.toSeconds(distanceFromNow)}  seconds")

			distanceFromNow <= TimeUnit.SECONDS.toMillis(45)
		}catch (ex:Exception){
			false
		}
	}

	companion object {
		/**
		 * Rows are matched by id alone, so two devices with null ids count as the same item.
		 * Contents are compared with data-class equality over every constructor property,
		 * including deviceDetail.
		 */
		val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Device>() {
			override fun areItemsTheSame(oldItem: Device, newItem: Device) = oldItem.id== newItem.id
			override fun areContentsTheSame(oldItem: Device, newItem: Device): Boolean {
				return oldItem==newItem
			}
		}
	}


	/**
	 * The type is lowercased before matching, so "Camera" and "CAMERA" both give the camera icon.
	 * A null or unlisted type falls back to the generic icon.
	 */
	@get:DrawableRes
	val deviceIcon: Int
		get() = when (type?.lowercase(Locale.getDefault())) {
			"camera" -> R.drawable.ic_camera
			"iot device" -> R.drawable.ic_iotdevice
			"network video recorder" -> R.drawable.ic_networkdevice
			"dvr" -> R.drawable.ic_dvr
			else -> R.drawable.ic_other_device
		}
}
