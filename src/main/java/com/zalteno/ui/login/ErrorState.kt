/*
 * Holds login field errors; a zero id or blank text means none.
 */
package com.zalteno.ui.login

import androidx.annotation.StringRes

data class ErrorState(
    @StringRes val errorEmail: Int = 0,
    @StringRes val errorPassword: Int = 0,
    @StringRes val errorMsg: Int = 0,
    val errorString: String = "",
)
