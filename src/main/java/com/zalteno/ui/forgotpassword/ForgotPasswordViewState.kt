/*
 * Immutable form state: the email text plus a string resource id for its error, where 0 means
 * none. It also validates the email and builds the request.
 */
package com.zalteno.ui.forgotpassword

import android.util.Patterns
import com.zalteno.R
import com.zalteno.data.model.ForgotPasswordRequest

data class ForgotPasswordViewState(
    val email: String = "",
    val errorEmail: Int = 0
) {
    fun lastErrorEmail(): Int {
        // An empty email also fails Android's address pattern, so it gets the invalid-email error.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return R.string.error_invalid_email
        }

        return 0
    }

    fun forgotPasswordRequest(): ForgotPasswordRequest {
        return ForgotPasswordRequest(
            email = email
        )
    }
}
