/*
 * Shows the overlay behind the add-device sheet whenever the fragment's isHideAddDevice() is
 * false, and hides it otherwise, on each sheet state change.
 */
package com.zalteno.ui.playback.play

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalteno.base.extension.hideKeyBoard

class AddDeviceSheetCallback(
    val fragment: PlaybackFragment
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        fragment.binding.layoutOverlay.visibility = if (!fragment.isHideAddDevice()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Re-set on every state change; a tap hides the sheet, the keyboard and the overlay.
        fragment.binding.layoutOverlay.setOnClickListener { view ->
            fragment.setHideAddDevice()
            fragment.binding.layoutAddDevice.editTextSearch.hideKeyBoard()
            fragment.binding.layoutOverlay.visibility = View.GONE
        }
    }
}
