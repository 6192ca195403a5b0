/*
 * Empty view model for PhoneNumberFragment; adds nothing to BaseViewModel.
 */
package com.zalteno.ui.menu.securelogin.phoneNumber

import com.zalteno.base.viewmodel.BaseViewModel

class PhoneNumberViewModel : BaseViewModel()
