package com.zalteno.ui.livestream

import android.view.View

/**
 * Class [TakeScreenShotOnClick] contains implementation of listener for taking a screen shot
 */
class TakeScreenShotOnClick(private val parent: ControlsSetup) : (View) -> Unit {
   override fun invoke(view: View) {
      // Delegates entirely to the fragment; the clicked view is not used.
      parent.fragment.takeScreenShot()
   }
}
