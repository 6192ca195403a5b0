/*
 * Empty state holder for the enter-code screen, with no fields yet.
 */
package com.zalteno.ui.forgotpassword.entercode

class ForgotPWEnterCodeViewState {
}
