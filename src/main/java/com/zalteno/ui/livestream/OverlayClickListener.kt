package com.zalteno.ui.livestream

import android.view.View

/**
 * A tap on the dimmed overlay closes the add-device sheet and the overlay with it.
 */
class OverlayClickListener(private val callback: LiveStreamSheetCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.fragment.setHideAddDevice()
        view.visibility = View.GONE
    }
}
