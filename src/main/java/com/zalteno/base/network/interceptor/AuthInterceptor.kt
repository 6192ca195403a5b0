/*
 * OkHttp interceptor that asks for JSON on every request and adds an Authorization header only
 * while the token manager holds a non-blank access token.
 */
package com.zalteno.base.network.interceptor

import com.zalteno.data.TokenManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs every request with the stored access token, once there is one.
 */
class AuthInterceptor(private val tokenManager: TokenManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().header("Accept", "application/json")
        val token = tokenManager.accessToken
        if (token.isNotBlank()) {
            // A blank token type falls back to Bearer, so token "abc" with type "" gives "Bearer
            // abc"; header() replaces any Authorization already on the request.
            request.header("Authorization", "${tokenManager.typeToken.ifBlank { "Bearer" }} $token")
        }
        return chain.proceed(request.build())
    }
}
