/*
 * Holds the enter-code screen's state and exposes it as a flow; assigning viewState pushes the new
 * value into the backing state flow, and collectors receive it with nulls filtered out.
 */
package com.zalteno.ui.forgotpassword.entercode

import com.zalteno.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlin.properties.Delegates

class ForgotPWEnterCodeViewModel : BaseViewModel() {    
    private val _viewStateFlow: MutableStateFlow<ForgotPWEnterCodeViewState?> = MutableStateFlow(ForgotPWEnterCodeViewState())
    val viewStateFlow: Flow<ForgotPWEnterCodeViewState> = _viewStateFlow.asStateFlow().filterNotNull()

    private var viewState: ForgotPWEnterCodeViewState by Delegates.observable(ForgotPWEnterCodeViewState()) { _, _, newValue ->
        _viewStateFlow.value = newValue
    }
}
