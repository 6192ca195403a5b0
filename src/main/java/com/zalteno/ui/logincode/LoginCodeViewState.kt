/*
 * Empty state holder for the login code screen, kept by its view model.
 */
package com.zalteno.ui.logincode

class LoginCodeViewState {

}
