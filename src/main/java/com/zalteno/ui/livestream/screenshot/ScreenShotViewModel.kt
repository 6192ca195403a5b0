/*
 * Adds nothing to BaseViewModel; it only supplies the screenshot sheet's viewModel.
 */
package com.zalteno.ui.livestream.screenshot

import com.zalteno.base.viewmodel.BaseViewModel

class ScreenShotViewModel : BaseViewModel()
