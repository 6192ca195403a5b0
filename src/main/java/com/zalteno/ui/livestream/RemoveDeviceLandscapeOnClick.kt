package com.zalteno.ui.livestream

import android.view.View

/**
 * Class [RemoveDeviceLandscapeOnClick] contains implementation of listener for removing a device
 */
class RemoveDeviceLandscapeOnClick(private val parent: ControlsSetup) : (View) -> Unit {
   override fun invoke(view: View) {
      // Same call as RemoveDeviceOnClick; the view model picks the device.
      parent.fragment.viewModel.removeDevice()
   }
}
