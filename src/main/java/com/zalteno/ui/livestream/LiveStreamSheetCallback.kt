/*
 * Reacts to state changes of a bottom sheet by showing the fragment's overlay whenever
 * fragment.isHiddenAddDevice() is false, and hiding it otherwise.
 */
package com.zalteno.ui.livestream

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LiveStreamSheetCallback(
   val fragment: LiveStreamFragment
) : BottomSheetBehavior.BottomSheetCallback() {

   override fun onStateChanged(bottomSheet: View, newState: Int) {
      fragment.binding.layoutOverlay.visibility =
         if (!fragment.isHiddenAddDevice()) View.VISIBLE
         else View.GONE
      // A new listener wrapping this callback is attached on every state change.
      fragment.binding.layoutOverlay.setOnClickListener(
         OverlayClickListener(
            this
         )
      )
   }

   override fun onSlide(bottomSheet: View, slideOffset: Float) {
   }
}
