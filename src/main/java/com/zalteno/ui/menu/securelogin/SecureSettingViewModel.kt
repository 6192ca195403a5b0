/*
 * View model for the settings screen, adding nothing to BaseViewModel.
 */
package com.zalteno.ui.menu.securelogin

import com.zalteno.base.viewmodel.BaseViewModel

class SecureSettingViewModel : BaseViewModel() {
}
