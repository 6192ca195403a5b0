package com.zalteno.ui.livestream

import android.view.View

/**
 * Class [RemoveDeviceOnClick] contains implementation of listener for removing a device
 */
class RemoveDeviceOnClick(private val parent: ControlsSetup) : (View) -> Unit {
   override fun invoke(view: View) {
      // No device is passed; the view model decides which one goes.
      parent.fragment.viewModel.removeDevice()
   }
}
