package com.zalteno.ui.livestream

import android.view.View
import com.zalteno.base.extension.setPortrait

/**
 * Class [SetPortraitOnClick] contains implementation of listener for leaving single device mode
 * and switching to portrait orientation
 */
class SetPortraitOnClick(
	private val parent: ControlsSetup,
	private val viewState: LiveStreamViewState) : (View) -> Unit {
   override fun invoke(view: View) {
      // Single-device mode is cleared before the portrait orientation request is made.
      viewState.singleDevice = false
      parent.fragment.setPortrait()
   }
}
