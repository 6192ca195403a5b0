/*
 * Declares device, notification, playback, download and note endpoints as suspending Retrofit
 * calls, with bodies converted by the Retrofit's Gson converter.
 */
package com.zalteno.data.services

import com.zalteno.data.model.AddNoteRequest
import com.zalteno.data.model.DeviceDetailResponse
import com.zalteno.data.model.DeviceNotificationDetailResponse
import com.zalteno.data.model.DeviceNotificationResponse
import com.zalteno.data.model.DeviceResponse
import com.zalteno.data.model.NotesItem
import com.zalteno.data.model.RequestRecordingPlayback
import com.zalteno.data.model.ResponseAccountStats
import com.zalteno.data.model.ResponseRecordingPlayback
import com.zalteno.data.model.ResponseSystemNotification
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface DeviceService {

  /**
   * The page query is appended after the fixed parameters, so page 2 requests
   * devices?include=location&limit=100&page=2.
   */
  @GET("devices?include=location&limit=100")
  suspend fun getAllDevice(@Query("page") page: Int): DeviceResponse

  /**
   * The include list asks for tags, the device's location and notes in one response.
   */
  @GET("deviceInboundNotifications/{id}?include=tags,device.location,notes")
  suspend fun deviceNotificationDetail(@Path(value = "id") notificationId: Int?): DeviceNotificationDetailResponse

  @GET("notifications?include=tags,device.location,notes")
  suspend fun systemNotifications(@Query("page") page: Int): ResponseSystemNotification


  @GET("deviceInboundNotifications?include=tags,device.location,notes")
  suspend fun deviceNotification(@Query("page") page: Int): DeviceNotificationResponse

  @GET("devices/{id}?include=deviceLiveStream")
  suspend fun getDeviceDetail(@Path(value = "id") id: Int?): DeviceDetailResponse

  @POST("devices/{device}/recordingPlayback/v2")
  suspend fun recordingPlayback(
    @Path(value = "device") deviceId: Int?, @Body requestRecordingPlayback: RequestRecordingPlayback
  ): ResponseRecordingPlayback

  @GET
  suspend fun downloadFile(@Url url: String): ResponseBody

  @GET("cards/accountStats")
  suspend fun accountStats(): ResponseAccountStats

  /**
   * The id fills the {id} segment, and the reply is parsed as a single NotesItem.
   */
  @POST("deviceInboundNotifications/{id}/notes")
  suspend fun addNote(
    @Path(value = "id") notificationId: Int?, @Body addNoteRequest: AddNoteRequest
  ): NotesItem
}
