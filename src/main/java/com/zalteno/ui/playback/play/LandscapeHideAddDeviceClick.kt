/*
 * A click listener that hides the add-device sheet through the owner's fragment, but only when the
 * screen is in landscape.
 */
package com.zalteno.ui.playback.play

import android.view.View
import com.zalteno.base.extension.isLandscape

internal class LandscapeHideAddDeviceClick(private val owner: AddDeviceSheetCallback): View.OnClickListener {
    override fun onClick(it: View) {
        if (owner.fragment.isLandscape()) {
            owner.fragment.setHideAddDevice()
        }
    }
}
