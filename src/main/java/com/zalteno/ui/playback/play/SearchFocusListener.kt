/*
 * Expands the add-device sheet when the search field gains focus; losing focus leaves it
 * unchanged.
 */
package com.zalteno.ui.playback.play

import android.view.View

internal class SearchFocusListener(private val collector: DeviceListCollector) :
    View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            collector.fragment.setExpandedAddDevice()
        }
    }
}
