/*
 * Wraps remote auth, device and FCM service calls and the app database's DAOs behind one
 * repository. Every remote call is caught and turned into a Result: HttpException goes through
 * httpError, and any other Exception goes through networkOrSystem. Login is a chain: login calls
 * authService, then loginDb saves the token, fetches the account, stores it and seeds 16 stream
 * and 16 playback slots, and it clears the token if any step after saving fails. Two StateFlows
 * keep the last account stats and unread count; accountStats and systemNotifications fill them,
 * and reset clears them.
 */
package com.zalteno.data.repo

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.zalteno.base.network.BaseError
import com.zalteno.base.network.DomainError
import com.zalteno.base.network.Result
import com.zalteno.base.network.error
import com.zalteno.base.network.value
import com.zalteno.data.TokenManager
import com.zalteno.data.db.AppDatabase
import com.zalteno.data.deviceToken
import com.zalteno.data.model.Account
import com.zalteno.data.model.AccountStat
import com.zalteno.data.model.AddNoteRequest
import com.zalteno.data.model.DeviceDetailResponse
import com.zalteno.data.model.DeviceNotification
import com.zalteno.data.model.DeviceNotificationDetailResponse
import com.zalteno.data.model.DeviceNotificationResponse
import com.zalteno.data.model.DeviceResponse
import com.zalteno.data.model.ForgotPasswordRequest
import com.zalteno.data.model.ForgotPasswordResponse
import com.zalteno.data.model.LoginRequest
import com.zalteno.data.model.LoginResponse
import com.zalteno.data.model.NotesItem
import com.zalteno.data.model.RequestRecordingPlayback
import com.zalteno.data.model.ResponseAccountStats
import com.zalteno.data.model.ResponseRecordingPlayback
import com.zalteno.data.model.ResponseSystemNotification
import com.zalteno.data.model.SystemNotification
import com.zalteno.data.services.AuthService
import com.zalteno.data.services.DeviceService
import com.zalteno.data.services.FcmService
import com.zalteno.ui.livestream.DeviceStream
import com.zalteno.ui.playback.play.DevicePlayback
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import okhttp3.ResponseBody
import retrofit2.HttpException

@Singleton
class AccountRepo @Inject constructor(
    override val database: AppDatabase,
    private val tokenManager: TokenManager,
    private val authService: AuthService,
    private val deviceService: DeviceService,
    private val fcmService: FcmService
) : BaseRepo() {

    private val accountDao = database.accountDao
    private val deviceDao = database.deviceDao
    private val deviceStreamDao = database.deviceStreamDao
    private val devicePlaybackDao = database.playbackDao
    private val deviceNotificationDao = database.deviceNotificationDao
    private val systemNotificationDao = database.systemNotificationDao

    /**
     * Null until accountStats first succeeds and again after reset. A successful response with no
     * data also sets it back to null.
     */
    private val _accountStatStateFlow: MutableStateFlow<AccountStat?> = MutableStateFlow(null)
    val accountStatStateFlow = _accountStatStateFlow.asStateFlow()

    /**
     * Set only from systemNotifications. A failed call leaves the previous count, and a response
     * without meta or unreadCount sets it to null.
     */
    private val _unReadCountNotification: MutableStateFlow<Int?> = MutableStateFlow(null)
    val unReadCountNotification = _unReadCountNotification.asStateFlow()

    fun allDeviceNotificationFlow() = deviceNotificationDao.allDeviceNotificationFlow()
    fun allSystemNotificationFlow() = systemNotificationDao.allSystemNotificationFlow()


    /**
     * Emits only non-null accounts and skips an account equal to the one before it.
     * updateNotification calls first() on this, so it suspends until an account row exists.
     */
    val currentAccountFlow: Flow<Account> = accountDao.readAccountFlow()
        .filterNotNull()
        .distinctUntilChanged()

    internal suspend fun insertAccount(account: Account) {
        accountDao.insert(account)
    }

    fun allDeviceStreamCache() = deviceStreamDao.allDeviceStreamFlow()
    fun allDevicePlaybackCache() = devicePlaybackDao.allDevicePlaybackFlow()

    suspend fun addDeviceStream(deviceStream: DeviceStream) {
        deviceStreamDao.insert(deviceStream)
    }

    suspend fun updateDeviceStream(deviceStream: DeviceStream) {
        deviceStreamDao.update(deviceStream)
    }

    suspend fun addDevicePlayback(devicePlayback: DevicePlayback) {
        devicePlaybackDao.insert(devicePlayback)
    }

    suspend fun updateDevicePlayback(devicePlayback: DevicePlayback) {
        devicePlaybackDao.update(devicePlayback.copy())
    }

    /**
     * Despite its name, this delegates to insertAll, so the DAO's insert rules decide what happens
     * to existing rows.
     */
    suspend fun updateDevicePlayback(devicePlaybacks: List<DevicePlayback>) {
        devicePlaybackDao.insertAll(devicePlaybacks)
    }

    /**
     * HttpException is itself an Exception, so it must be caught first. If the order were
     * reversed, HTTP errors would fall into networkOrSystem and become SystemException instead of
     * ApiError. The same pattern repeats in every remote call below.
     */
    suspend fun allDevice(page: Int = 1): Result<DomainError, DeviceResponse> =
        try {
            value(deviceService.getAllDevice(page))
        } catch (e: HttpException) {
            error(e.httpError())
        } catch (e: Exception) {
            error(e.networkOrSystem())
        }

    suspend fun deviceDetail(id: Int?): Result<DomainError, DeviceDetailResponse> =
        try {
            value(deviceService.getDeviceDetail(id))
        } catch (e: HttpException) {
            error(e.httpError())
        } catch (e: Exception) {
            error(e.networkOrSystem())
        }

    suspend fun login(loginRequest: LoginRequest): Result<DomainError, LoginResponse> {
        val result = try {
            value(
                authService.login(
                    loginRequest
                )
            )
        } catch (e: HttpException) {
            error(e.httpError())
        } catch (e: Exception) {
            error(e.networkOrSystem())
        }
        // Only a successful login goes on to loginDb. A failure is returned as it is, and no token
        // is saved.
        return when (result) {
            is Result.Value -> {
                loginDb(result.value)
            }

            is Result.Failure -> result
        }
    }

    /**
     * The token is saved before getAccount is called, and a null token is stored as an empty
     * string. The result is the original loginResponse, not the fetched account.
     */
    internal suspend fun loginDb(loginResponse: LoginResponse): Result<DomainError, LoginResponse> {
        tokenManager.saveTokens(loginResponse.token.orEmpty())
        val result = try {
            value(authService.getAccount())
        } catch (e: HttpException) {
            error(e.httpError())
        } catch (e: Exception) {
            error(e.networkOrSystem())
        }
        when (result) {
            is Result.Value -> {
                // With account data present, the account is written first and then both slot sets
                // are seeded. The method returns from inside the let, so the run branch is taken
                // only when data is null.
                result.value.data?.let { account ->
                    insertAccount(account)
                    insertSlotDevice()
                    insertSlotDevicePlayback()
                    return value(loginResponse)
                } ?: kotlin.run {
                    // A success with no account data is treated as a failure, so the token saved
                    // above is replaced with an empty string.
                    tokenManager.saveTokens("")
                    return createError("Can't get user")
                }
            }

            is Result.Failure -> {
                // The HTTP or network failure from getAccount is returned unchanged, after the
                // stored token is overwritten.
                tokenManager.saveTokens("")
                return result
            }
        }
    }

    /**
     * repeat(16) passes 0 through 15, so this inserts DeviceStream rows with ids 0 to 15. It runs
     * again on every successful loginDb, and the DAO's insert rules decide how existing ids are
     * handled.
     */
    internal suspend fun insertSlotDevice() {
        repeat(16) {
            deviceStreamDao.insert(device(it))
        }
    }

    /**
     * Same 0 to 15 seeding as insertSlotDevice, but for DevicePlayback rows.
     */
    internal suspend fun insertSlotDevicePlayback() {
        repeat(16) {
            devicePlaybackDao.insert(devicePlayback(it))
        }
    }

    private fun device(id: Int) = DeviceStream(id = id)
    private fun devicePlayback(id: Int) = DevicePlayback(id = id)

    suspend fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest): Result<DomainError, ForgotPasswordResponse> =
        try {
            value(authService.forgotPassword(forgotPasswordRequest))
        } catch (e: HttpException) {
            error(e.httpError())
        } catch (e: Exception) {
            error(e.networkOrSystem())
        }

    suspend fun deviceNotification(nextPage: Int = 1): Result<DomainError, DeviceNotificationResponse> =
        try {
            value(deviceService.deviceNotification(nextPage))
        } catch (e: HttpException) {
            error(e.httpError())
        } catch (e: Exception) {
            error(e.networkOrSystem())
        }

    suspend fun addNote(
        notificationId: Int?,
        addNoteRequest: AddNoteRequest
    ): Result<DomainError, NotesItem> =
        try {
            value(deviceService.addNote(notificationId, addNoteRequest))
        } catch (e: HttpException) {
            error(e.httpError())
        } catch (e: Exception) {
            error(e.networkOrSystem())
        }

    suspend fun deviceNotificationDetail(notificationId: Int?): Result<DomainError, DeviceNotificationDetailResponse> =
        try {
            value(deviceService.deviceNotificationDetail(notificationId))
        } catch (e: HttpException) {
            error(e.httpError())
        } catch (e: Exception) {
            error(e.networkOrSystem())
        }

    suspend fun addDeviceNotification(
        data: List<DeviceNotification?>,
        refresh: Boolean = false
    ) {
        // When refresh is true, every stored device notification is deleted before the new page is
        // inserted, so the table holds only that page. When it is false, the page is added to the
        // existing rows. Both steps run inside one databaseTransaction block.
        databaseTransaction {
            if (refresh) {
                deviceNotificationDao.deleteAll()
            }
            deviceNotificationDao.insertAll(data as List<DeviceNotification>)
        }
    }

    suspend fun addSystemNotification(
        data: List<SystemNotification?>,
        refresh: Boolean = false
    ) {
        databaseTransaction {
            // The if has no braces, so only deleteAll depends on refresh; insertAll always runs.
            if (refresh)
                systemNotificationDao.deleteAll()
            systemNotificationDao.insertAll(data as List<SystemNotification>)
        }
    }

    suspend fun updateDeviceNotification(notification: DeviceNotification) {
        databaseTransaction {
            // Writes a single notification through insert rather than an update call.
            deviceNotificationDao.insert(notification)
        }
    }

    suspend fun systemNotifications(page: Int = 1): Result<DomainError, ResponseSystemNotification> {
        val response = try {
            value(deviceService.systemNotifications(page))
        } catch (e: HttpException) {
            error(e.httpError())
        } catch (e: Exception) {
            error(e.networkOrSystem())
        }
        // Only a successful response touches the unread count, and the response is returned to the
        // caller either way.
        when (response) {
            is Result.Value -> {
                _unReadCountNotification.value = response.value.meta?.unreadCount
            }

            else -> {}
        }
        return response
    }

    suspend fun accountStats(): Result<DomainError, ResponseAccountStats> {
        val response = try {
            value(deviceService.accountStats())
        } catch (e: HttpException) {
            error(e.httpError())
        } catch (e: Exception) {
            error(e.networkOrSystem())
        }
        when (response) {
            is Result.Value -> {
                // Pushes the fetched stats to accountStatStateFlow before returning the same
                // response.
                _accountStatStateFlow.value = response.value.data
            }

            else -> {}
        }
        return response
    }

    suspend fun recordingPlayback(
        deviceId: Int?,
        requestRecordingPlayback: RequestRecordingPlayback
    ): Result<DomainError, ResponseRecordingPlayback> =
        try {
            value(deviceService.recordingPlayback(deviceId, requestRecordingPlayback))
        } catch (e: HttpException) {
            error(e.httpError())
        } catch (e: Exception) {
            error(e.networkOrSystem())
        }

    suspend fun fcmTokens(): Result<DomainError, Any> {
        val json = JsonObject()
        // The request body is a JSON object with one field, for example {"fcm_token": <value of
        // deviceToken()>}.
        json.addProperty("fcm_token", deviceToken())
        return try {
            value(fcmService.fcmTokens(json))
        } catch (e: HttpException) {
            error(e.httpError())
        } catch (e: Exception) {
            error(e.networkOrSystem())
        }
    }

    suspend fun updateNotification(isEnable: Boolean): Result<DomainError, Any> =
        try {
            val json = JsonObject()
            json.addProperty("enable_push_notifications", isEnable)
            // The local account is updated only after the service call returns without throwing.
            // For example, isEnable = false sends {"enable_push_notifications": false}, then
            // writes a copy of the current account with enablePushNotifications = false. If
            // first() or accountDao.update throws, the result is an error even though the server
            // call went through.
            value(authService.updateNotification(json))
                .also { accountDao.update(currentAccountFlow.first().copy(enablePushNotifications = isEnable)) }
        } catch (e: HttpException) {
            error(e.httpError())
        } catch (e: Exception) {
            error(e.networkOrSystem())
        }


    /**
     * Returns the raw OkHttp ResponseBody, so the caller must read and close it.
     */
    suspend fun downloadFile(url: String): Result<DomainError, ResponseBody> =
        try {
            value(deviceService.downloadFile(url))
        } catch (e: HttpException) {
            error(e.httpError())
        } catch (e: Exception) {
            error(e.networkOrSystem())
        }

    // Clears the cached account stats and unread notification count
    fun reset() {
        _accountStatStateFlow.value = null
        _unReadCountNotification.value = null
    }


    /**
     * Reads the error body as a string, which consumes it, and parses it into BaseError with Gson.
     * If parsing works, the result is ApiError with the HTTP code, the exception message and the
     * parsed body, or a null body when there was no error text. If parsing fails, a
     * JsonSyntaxException with a code of 500 or above still becomes ApiError with no body. Any
     * other failure, such as a 400 with a non-JSON body, becomes SystemException.
     */
    private fun HttpException.httpError(): DomainError {
        val errorText = response()?.errorBody()?.string()
        return runCatching {
            code() to if (null != errorText) Gson()
                .fromJson(errorText, BaseError::class.java) else null

        }.fold({ (code, baseError) ->
            DomainError.ApiError(code = code, message = message.orEmpty(), error = baseError)
        }, {
            // Example: a 502 whose body is an HTML page fails JSON parsing and becomes
            // ApiError(code = 502, error = null), not SystemException.
            if (it is JsonSyntaxException && code() >= 500)
                DomainError.ApiError(code = code(), message = message.orEmpty(), error = null)
            else DomainError.SystemException(it)
        })
    }

    /**
     * DNS, connect, timeout, socket and TLS handshake failures map to NetworkException. Everything
     * else, including JsonSyntaxException, maps to SystemException, so the two last branches give
     * the same result.
     */
    private fun Exception.networkOrSystem() = when (this) {
        is UnknownHostException,
        is ConnectException,
        is SocketTimeoutException,
        is SocketException,
        is SSLHandshakeException -> DomainError.NetworkException(this)

        is JsonSyntaxException -> DomainError.SystemException(this)
        else -> DomainError.SystemException(this)
    }

}
