/*
 * Empty view model for the secure options sheet; adds nothing to BaseViewModel.
 */
package com.zalteno.ui.menu.securelogin.options

import com.zalteno.base.viewmodel.BaseViewModel

class SecureOptionViewModel : BaseViewModel()
