/*
 * Keeps the login form state and runs the login call. The input setters and updateErrorState
 * replace an immutable LoginViewState through an observable property, so each assignment posts the
 * new state to viewStateFlow. Password visibility lives in a separate StateFlow. login brackets
 * the repository call with loading on and off, then either saves the email and signals success, or
 * writes an error message into the view state.
 */
package com.zalteno.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zalteno.R
import com.zalteno.base.application.StreamsApplication
import com.zalteno.base.extension.asLiveData
import com.zalteno.base.network.DomainError
import com.zalteno.base.network.Result
import com.zalteno.base.viewmodel.BaseViewModel
import com.zalteno.data.Constants.KEY_EMAIL
import com.zalteno.data.SharedPreferenceManager
import com.zalteno.data.model.LoginRequest
import com.zalteno.data.repo.AccountRepo

import javax.inject.Inject

import kotlin.properties.Delegates

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * View model for login screen.
 */
class LoginViewModel @Inject constructor(
    private val accountRepo: AccountRepo,
    private val deviceName: String,
    private val sharedPreferenceManager: SharedPreferenceManager
) : BaseViewModel() {

    /**
     * Backing LiveData for viewState, written only through the viewState delegate below.
     */
    private val _viewStateFlow = MutableLiveData(LoginViewState())
    val viewStateFlow: LiveData<LoginViewState> = _viewStateFlow.asLiveData()

    private val isShowPasswordMutableFlow = MutableStateFlow(false)
    val isShowPasswordFlow: Flow<Boolean> = isShowPasswordMutableFlow.asStateFlow()
        .filterNotNull()

    /**
     * A rendezvous channel: send suspends until the UI collects, so each success goes to one
     * collector, and login stays suspended until then.
     */
    private val _loginSuccess = Channel<Unit>(Channel.RENDEZVOUS)
    val loginSuccess: Flow<Unit> = _loginSuccess.receiveAsFlow()

    /**
     * Every assignment posts, even an equal copy. postValue may be called off the main thread, but
     * if several posts arrive before the main thread runs, only the last one is delivered.
     */
    private var viewState: LoginViewState by Delegates.observable(LoginViewState()) { _, _, new ->
        _viewStateFlow.postValue(new)
    }

    /**
     * Update error state
     */
    fun updateErrorState() {
        // Recomputes the field errors from the current email and password and keeps any
        // errorString already set. For example, an empty email gives error_invalid_email as both
        // errorEmail and errorMsg.
        viewState = viewState.copy(
            errorState = viewState.lastErrorState()
        )
    }

    /**
     * Update specific email on view state
     *
     * @param email email from view
     */
    fun updateEmail(email: String) {
        viewState = viewState.copy(email = email)
    }

    /**
     * Update specific password on view state
     *
     * @param password password from view
     */
    fun updatePassword(password: String) {
        viewState = viewState.copy(password = password)
    }

    /**
     * Show/hide password
     */
    fun updateTogglePassword() {
        // The flow starts at false, so the first call shows the password.
        isShowPasswordMutableFlow.value = isShowPasswordMutableFlow.value.not()
    }

    /**
     * Login
     */
    fun login(loginRequest: LoginRequest) {
        viewModelScope.launch {
            emitLoadingState(true)
            // The injected device name replaces whatever deviceName the caller's request carried.
            val result = accountRepo.login(
                loginRequest.copy(deviceName = deviceName)
            )
            // The email is saved and success signalled only on success. Because send suspends here
            // until collected, loading is cleared only after the UI has received the signal.
            if (result is Result.Value) {
                sharedPreferenceManager.put(KEY_EMAIL, loginRequest.email)
                _loginSuccess.send(Unit)
            }
            if (result is Result.Failure) {
                // An ApiError always shows the invalid-credentials text; any other error uses its
                // own getApiErrorMsg text.
                val isApiError = result.error is DomainError.ApiError
                val context = StreamsApplication.instance!!
                val invalidCredentialsMsg = context.getString(R.string.invalid_credentials_please_try_again)
                val errorMsg = when (isApiError) {
                    false -> result.error.getApiErrorMsg(context)
                    else -> invalidCredentialsMsg
                }
                viewState = viewState.copy(
                    errorState = ErrorState(errorString = errorMsg)
                )
            }
            // This runs after both branches, so loading ends on success or failure unless the
            // coroutine is cancelled first.
            emitLoadingState(false)
        }
    }

}
