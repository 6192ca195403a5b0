/*
 * Wires the HTTP stack: two OkHttpClients under separate qualifiers and two Retrofits on the same
 * base URL, one per client. Each client adds an AuthInterceptor around the injected TokenManager
 * and sets one-minute write, read and connect timeouts. Each Retrofit uses a lenient Gson
 * converter. AuthService, DeviceService and FcmService are all created from the RetrofitAuth
 * instance, so their requests pass through the AuthInterceptorOkHttpClient client.
 */
package com.zalteno.di

import com.google.gson.GsonBuilder
import com.zalteno.base.network.interceptor.AuthInterceptor
import com.zalteno.data.TokenManager
import com.zalteno.data.services.AuthService
import com.zalteno.data.services.DeviceService
import com.zalteno.data.services.FcmService
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkModule {

    /**
     * The API's address; the system property api.base.url points the app at another server.
     */
    private val baseUrl: String
        get() = System.getProperty("api.base.url", "https://api.videoservice.example/api/")

    @Provides
    @NormalInterceptorOkHttpClient
    @Singleton
    fun provideOkHttpClient(tokenManager: TokenManager): OkHttpClient {
        val builder = OkHttpClient.Builder()
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        builder.addInterceptor(AuthInterceptor(tokenManager))
        builder.apply {
            // Each one-minute limit applies separately to writing, reading and connecting, so a
            // slow call can run longer than a minute in total.
            writeTimeout(1, TimeUnit.MINUTES)
            readTimeout(1, TimeUnit.MINUTES)
            connectTimeout(1, TimeUnit.MINUTES)
        }
        return builder.build()
    }

    /**
     * Retrofit requires the base URL to end with a slash. Relative paths such as token then
     * resolve beneath it, giving .../api/token with the default. setLenient lets Gson accept
     * loosely formed JSON, such as unquoted names.
     */
    @Provides
    @RetrofitPublic
    @Singleton
    fun provideRetrofitPublic(@NormalInterceptorOkHttpClient okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl).client(okHttpClient).addConverterFactory(
            GsonConverterFactory.create(GsonBuilder().setLenient().create())
        ).build()


    /**
     * Built from RetrofitAuth rather than RetrofitPublic, so requests use the
     * AuthInterceptorOkHttpClient client. The two services below do the same.
     */
    @Provides
    @Singleton
    fun provideAuthService(@RetrofitAuth retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)

    @Provides
    @Singleton
    fun provideDeviceService(@RetrofitAuth retrofit: Retrofit): DeviceService = retrofit.create(DeviceService::class.java)

    @Provides
    @Singleton
    fun provideFcmService(@RetrofitAuth retrofit: Retrofit): FcmService = retrofit.create(FcmService::class.java)


    ///Auth Methods
    @Provides
    @RetrofitAuth
    @Singleton
    fun provideRetrofitAuth(@AuthInterceptorOkHttpClient okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl).client(okHttpClient).addConverterFactory(
            GsonConverterFactory.create(GsonBuilder().setLenient().create())
        ).build()

    @Provides
    @AuthInterceptorOkHttpClient
    @Singleton
    fun provideOkHttpClientAuth(tokenManager: TokenManager): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(AuthInterceptor(tokenManager))
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        builder.apply {
            writeTimeout(1, TimeUnit.MINUTES)
            readTimeout(1, TimeUnit.MINUTES)
            connectTimeout(1, TimeUnit.MINUTES)
        }
        return builder.build()
    }
}
