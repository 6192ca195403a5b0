package com.zalteno.ui.livestream

/**
 * Makes focusing the add-device search expand the sheet. Made after each binding of the device
 * list, which sets a focus listener of its own.
 */
class AddDeviceFocusSetup(val fragment: LiveStreamFragment) {
    init {
        fragment.binding.layoutAddDevice.editTextSearch.onFocusChangeListener = AddDeviceFocusListener(this)
    }
}
