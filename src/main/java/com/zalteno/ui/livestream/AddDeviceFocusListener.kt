package com.zalteno.ui.livestream

import android.view.View

/**
 * Class [AddDeviceFocusListener] sets the addDevice bottom sheet to be expanded on focus
 */
class AddDeviceFocusListener(
	private val parent: AddDeviceFocusSetup
) : View.OnFocusChangeListener {
	override fun onFocusChange(view: View, hasFocus: Boolean) {
		// Losing focus does nothing; the sheet is not collapsed here.
		if (hasFocus) parent.fragment.setExpandedAddDevice()
	}
}
