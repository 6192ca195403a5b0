/*
 * Holds the forgot-password form state and sends the request. Every assignment to viewState is
 * mirrored into the state flow by the observable delegate. The request runs in viewModelScope
 * between loading-on and loading-off emissions. On success the server message goes through a
 * channel; on failure the error goes to emitError.
 */
package com.zalteno.ui.forgotpassword

import androidx.lifecycle.viewModelScope
import com.zalteno.base.network.Result
import com.zalteno.base.viewmodel.BaseViewModel
import com.zalteno.data.model.ForgotPasswordRequest
import com.zalteno.data.repo.AccountRepo
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ForgotPasswordViewModel @Inject constructor(
    private val accountRepo: AccountRepo,
) : BaseViewModel() {

    private val _viewStateFlow = MutableStateFlow(ForgotPasswordViewState())
    val viewStateFlow = _viewStateFlow.asStateFlow().filterNotNull()

    /**
     * StateFlow ignores a value equal to its current one, so assigning an unchanged copy emits
     * nothing.
     */
    private var viewState by Delegates.observable(ForgotPasswordViewState()) { _, old, new ->
        _viewStateFlow.value = new
    }

    /**
     * A default Channel hands each message to one receiver and keeps no copy for later collectors,
     * so a success event is not delivered again.
     */
    private val _forgotPasswordSuccess = Channel<String>()
    val forgotPasswordSuccess = _forgotPasswordSuccess.receiveAsFlow()

    fun updateEmail(email: String) {
        viewState = viewState.copy(email = email)
    }

    fun updateErrorState() {
        // The validation result is stored here only on a continue press, so no error appears while
        // the user is typing.
        viewState = viewState.copy(errorEmail = viewState.lastErrorEmail())
    }

    fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest) {
        viewModelScope.launch {

            emitLoadingState(true)

            val result = accountRepo.forgotPassword(forgotPasswordRequest)

            if (result is Result.Value) {
                val data = result.value
                _forgotPasswordSuccess.send(data.message.orEmpty())
            }

            if (result is Result.Failure) {
                emitError(result.error)
            }

            // Runs after both branches, so loading is cleared on success and on failure; on
            // success it runs only after the channel send returns.
            emitLoadingState(false)
        }
    }

}
