package com.zalteno.ui.livestream

import android.view.View

/**
 * Class [ShowLandscapeUiOnClick] contains implementation of listener for showing the landscape UI
 */
class ShowLandscapeUiOnClick(private val parent: ControlsSetup) : (View) -> Unit {
   override fun invoke(view: View) {
      // Any click shows the landscape controls; the clicked view is ignored.
      parent.fragment.viewModel.updateLandscapeShowUI(true)
   }
}
