/*
 * Holds the login code view state as a flow. Assigning viewState pushes the new value into the
 * flow through the observable delegate.
 */
package com.zalteno.ui.logincode

import com.zalteno.base.viewmodel.BaseViewModel
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

class LoginCodeViewModel : BaseViewModel() {
    private val _viewStateFlow = MutableStateFlow(LoginCodeViewState())
    val viewStateFlow = _viewStateFlow.asStateFlow().filterNotNull()

    /**
     * Each assignment updates the backing MutableStateFlow.
     */
    private var viewState: LoginCodeViewState by Delegates.observable(LoginCodeViewState()) { _, _, newState ->
        _viewStateFlow.value = newState
    }
}
