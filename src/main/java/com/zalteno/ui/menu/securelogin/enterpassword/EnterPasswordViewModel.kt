/*
 * Holds whether the password field shows plain text. The value starts hidden and flips on each
 * toggle, while the fragment collects only the read-only flow.
 */
package com.zalteno.ui.menu.securelogin.enterpassword

import com.zalteno.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

class EnterPasswordViewModel : BaseViewModel() {
    private val isShowPasswordMutableFlow = MutableStateFlow<Boolean>(false)
    val isShowPasswordFlow: Flow<Boolean> = isShowPasswordMutableFlow
        .asStateFlow()
        .filterNotNull()

    fun updateTogglePassword() {
        // Each call inverts the stored value, so false becomes true, and the next call turns it
        // back to false.
        isShowPasswordMutableFlow.value = !isShowPasswordMutableFlow.value
    }
}
