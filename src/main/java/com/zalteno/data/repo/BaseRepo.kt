/*
 * Gives repositories two helpers: databaseTransaction runs a suspending block inside a Room
 * transaction on the IO dispatcher, and safeApiCall turns an action's return value or thrown
 * exception into a Result. Failures are sorted into three kinds: ApiError for HTTP error
 * responses, NetworkException for DNS, connection, timeout, socket and TLS handshake failures, and
 * SystemException for everything else. Subclasses supply the database.
 */
package com.zalteno.data.repo

import androidx.room.withTransaction
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zalteno.base.network.BaseError
import com.zalteno.base.network.DomainError
import com.zalteno.base.network.Result
import com.zalteno.base.network.error
import com.zalteno.base.network.value
import com.zalteno.data.db.AppDatabase
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

abstract class BaseRepo {

    abstract val database: AppDatabase

    /**
     * withTransaction commits only if block finishes; an exception thrown by block rolls the
     * transaction back and reaches the caller.
     */
    suspend fun <R> databaseTransaction(block: suspend () -> R) {
        withContext(Dispatchers.IO) {
            database.withTransaction { block() }
        }
    }

    fun <V> safeApiCall(action: () -> V): Result<DomainError, V> {
        return try {
            action().value()
        } catch (e: HttpException) {
            val errorCode = e.code()
            val errorMsg = e.message ?: ""
            // An OkHttp error body can be read only once, so it is kept in a local for the parse
            // below.
            val errorBody = e.response()?.errorBody()?.string()
            try {
                if (errorBody == null) {
                    return DomainError.ApiError(errorCode, errorMsg).error()
                }
                val errorBase = Gson().fromJson(errorBody, BaseError::class.java)
                DomainError.ApiError(errorCode, errorMsg, errorBase).error()
            } catch (ex: Exception) {
                // Example: a 503 whose body is not valid JSON gives ApiError(503, msg, null),
                // while a 404 with the same body gives SystemException.
                if (ex is JsonSyntaxException && errorCode >= 500) {  // error json parse error when server throws error
                    DomainError.ApiError(errorCode, errorMsg, null).error()
                } else {
                    DomainError.SystemException(ex).error()
                }
            }
        } catch (e: Exception) {
            // Branches are tried in order, and only the five listed I/O failures count as
            // NetworkException; a JsonSyntaxException thrown by action ends in SystemException
            // like any other error.
            when (e) {
                is UnknownHostException -> {
                    DomainError.NetworkException(e)
                }

                is ConnectException -> {
                    DomainError.NetworkException(e)
                }

                is SocketTimeoutException -> {
                    DomainError.NetworkException(e)
                }

                is SocketException -> {
                    DomainError.NetworkException(e)
                }

                is SSLHandshakeException -> {
                    DomainError.NetworkException(e)
                }

                is JsonSyntaxException -> {
                    DomainError.SystemException(e)
                }

                else -> {
                    DomainError.SystemException(e)
                }
            }.error()
        }
    }

    /**
     * Lets subclasses return a failure shaped like a server 400 response without making a network
     * call.
     */
    protected fun createError(msg: String) = DomainError.ApiError(400, msg).error()
}
