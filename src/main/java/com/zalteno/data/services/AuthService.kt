/*
 * Declares the authentication endpoints as suspending Retrofit calls, resolved against the base
 * URL of the Retrofit that creates the interface. login posts credentials to token, forgotPassword
 * posts a reset request, and getAccount and updateNotification read and write the same users/auth
 * resource, the latter with a free-form JsonObject.
 */
package com.zalteno.data.services

import com.google.gson.JsonObject
import com.zalteno.data.model.AccountResponse
import com.zalteno.data.model.ForgotPasswordRequest
import com.zalteno.data.model.ForgotPasswordResponse
import com.zalteno.data.model.LoginRequest
import com.zalteno.data.model.LoginResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface AuthService {

    @POST("token")
    suspend fun login(@Body loginRequest: LoginRequest): LoginResponse

    @GET("users/auth")
    suspend fun getAccount(): AccountResponse

    @POST("forgot-password")
    suspend fun forgotPassword(@Body forgotPasswordRequest: ForgotPasswordRequest): ForgotPasswordResponse

    @PUT("users/auth")
    suspend fun updateNotification(@Body request: JsonObject): Any

}
