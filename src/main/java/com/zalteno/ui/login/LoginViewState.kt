/*
 * Holds the login form input and derives its validation. Each check returns a string resource id,
 * or 0 when the field passes, and these results feed isAllValid and lastErrorState.
 */
package com.zalteno.ui.login

import android.util.Patterns

import com.zalteno.R
import com.zalteno.data.model.LoginRequest

data class LoginViewState(
    val email: String = "",
    val password: String = "",
    val errorState: ErrorState = ErrorState()
) {

    val isAllValid: Boolean
        get() = errorEmail() == 0 && errorPassword() == 0

    private fun errorEmail(): Int {
        return when {
            Patterns.EMAIL_ADDRESS.matcher(email).matches().not() -> R.string.error_invalid_email
            else -> 0
        }
    }

    private fun errorPassword(): Int {
        return when {
            password.isEmpty() -> R.string.error_password_empty
            else -> 0
        }
    }

    /**
     * The email is checked first, so when both fields are invalid the message is the email error.
     */
    private fun errorMsg(): Int =
        when {
            errorEmail() != 0 -> errorEmail()
            errorPassword() != 0 -> errorPassword()
            else -> 0
        }

    /**
     * Copies the existing errorState, so its errorString and other fields survive; only the three
     * resource ids are replaced.
     */
    fun lastErrorState(): ErrorState {
        return errorState.copy(
            errorEmail = errorEmail(),
            errorPassword = errorPassword(),
            errorMsg = errorMsg()
        )
    }

    /**
     * To convert ui model to data model for API
     */
    fun loginRequest(): LoginRequest = LoginRequest(
        email = this.email,
        password = this.password
    )

}
