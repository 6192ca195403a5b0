/*
 * Posts a free-form JSON object to fcmTokens, accepting any reply.
 */
package com.zalteno.data.services

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

interface FcmService {
    @POST("fcmTokens")
    suspend fun fcmTokens(@Body jsonObject: JsonObject): Any
}
