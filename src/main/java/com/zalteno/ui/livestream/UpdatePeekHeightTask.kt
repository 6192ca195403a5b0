package com.zalteno.ui.livestream

import android.content.res.Configuration
import com.zalteno.base.extension.getPx
import com.zalteno.base.extension.screenHeight

/**
 * Class [UpdatePeekHeightTask] updates the peek height of the add device bottom sheet,
 * based on the addDevice view Y position in portrait mode and on the parent height otherwise.
 */
class UpdatePeekHeightTask(
   private val parent: ControlsSetup,
   private val viewState: LiveStreamViewState,
   private val parentHeight: Float
) : Runnable {
   override fun run() {
      parent.fragment.run {
         val location = binding.viewAddDevice.y
         // Screen height minus getPx(56) twice, getPx(24) and the view's Y; e.g. 2000 - 168 - 168
         // - 72 - 500 = 1092.
         val peek = screenHeight() - getPx(56) - getPx(56) - getPx(24) - location
         // Landscape ignores peek and uses parentHeight instead.
         if (viewState.orientation == Configuration.ORIENTATION_PORTRAIT) {
            bottomSheetBehaviorLayoutAddDevice.peekHeight = peek.toInt()
         } else bottomSheetBehaviorLayoutAddDevice.peekHeight = parentHeight.toInt()
      }
   }
}
