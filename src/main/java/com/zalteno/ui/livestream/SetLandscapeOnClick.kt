package com.zalteno.ui.livestream

import android.view.View
import com.zalteno.base.extension.setLandscape

/**
 * Class [SetLandscapeOnClick] contains implementation of listener for entering single device mode
 * and switching to landscape orientation
 */
class SetLandscapeOnClick(
	private val parent: ControlsSetup,
	private val viewState: LiveStreamViewState
) : (View) -> Unit {
   override fun invoke(view: View) {
      // Single-device mode is set before the landscape request, mirroring SetPortraitOnClick,
      // which clears it.
      viewState.singleDevice = true
      parent.fragment.setLandscape()
   }
}
