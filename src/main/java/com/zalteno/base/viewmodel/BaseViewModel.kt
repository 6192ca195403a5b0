/*
 * Base view model feeding two flows that BaseFragment collects. Errors pass through a buffered
 * channel, so each error reaches one collector once. Progress is a state flow, so the latest value
 * is replayed to every new collector.
 */
package com.zalteno.base.viewmodel

import androidx.lifecycle.ViewModel
import com.zalteno.R
import com.zalteno.base.network.DomainError
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

abstract class BaseViewModel : ViewModel() {

    /**
     * trySend never suspends; if the buffer is full the error is dropped rather than blocking the
     * caller.
     */
    private val errors = Channel<ViewError>(Channel.BUFFERED)
    val errorsFlow: Flow<ViewError> = errors.receiveAsFlow()

    /**
     * Because the state is replayed, a view created while loading shows the dialog again straight
     * away.
     */
    private val progress = MutableStateFlow(false)
    val progressFlow: Flow<Boolean> = progress

    fun emitError(error: DomainError) {
        errors.trySend(
            error.errorMessage?.let { ViewError.StringError(it) } ?: ViewError.ResourceError(R.string.error_unknown)
        )
    }

    fun emitLoadingState(isLoading: Boolean) {
        progress.value = isLoading
    }
}

sealed class ViewError {
    data class ResourceError(val resId: Int) : ViewError()

    data class StringError(val error: String) : ViewError()
}
