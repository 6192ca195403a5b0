package com.zalteno.ui.livestream

import android.view.View

/**
 * Class [HideLandscapeUiOnClick] contains implementation of listener for hiding the landscape UI
 */
class HideLandscapeUiOnClick(private val parent: ControlsSetup) : (View) -> Unit {
   override fun invoke(view: View) {
      // Any click hides the landscape controls; the clicked view is ignored.
      parent.fragment.viewModel.updateLandscapeShowUI(false)
   }
}
