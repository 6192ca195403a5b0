/*
 * Hides the soft keyboard for the add-device search field, whichever view was clicked.
 */
package com.zalteno.ui.livestream

import android.view.View
import com.zalteno.base.extension.hideKeyBoard
import com.zalteno.databinding.LayoutAddDeviceBinding

internal class HideKeyboardClickListener(private val binding: LayoutAddDeviceBinding) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        hideKeyBoard(binding.editTextSearch)
    }
}
