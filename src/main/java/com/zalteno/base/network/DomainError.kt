/*
 * Three failure kinds a call can end in: an HTTP error with status, message and parsed body, a
 * network exception, or any other throwable. errorMessage gives raw text that may be null, while
 * getApiErrorMsg always returns displayable text.
 */
package com.zalteno.base.network

import android.content.Context
import com.zalteno.R

sealed class DomainError {
    data class ApiError(val code: Int, val message: String, val error: BaseError? = null) : DomainError()

    data class NetworkException(val e: Exception) : DomainError()

    data class SystemException(val e: Throwable) : DomainError()

    /**
     * The server's own message when it sent one.
     */
    val errorMessage: String?
        get() = when (this) {
            is ApiError -> error?.message ?: message
            is NetworkException -> e.message
            is SystemException -> e.message
        }

    /**
     * For ApiError the body's message wins, then the HTTP message, and a blank HTTP message falls
     * back to error_unknown; for example code 500 with an empty message and no body gives
     * error_unknown.
     */
    fun getApiErrorMsg(context: Context): String = when (this) {
        is ApiError -> error?.message ?: message.ifBlank { context.getString(R.string.error_unknown) }
        is NetworkException -> context.getString(R.string.error_network)
        is SystemException -> context.getString(R.string.error_unknown)
    }
}
