/*
 * Shows a bottom sheet with a change-phone-number button and a turn-off button, backed by
 * SecureOptionViewModel. The view only inflates the layout and gives each button a ripple
 * background; no click listeners are set here.
 */
package com.zalteno.ui.menu.securelogin.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zalteno.base.extension.viewLifecycle
import com.zalteno.base.fragment.BaseBottomSheetDialogFragment
import com.zalteno.databinding.FragmentBottomSheetSecureOptionsBinding
import top.defaults.drawabletoolbox.DrawableBuilder

class SecureOptionBottomSheetFragment : BaseBottomSheetDialogFragment() {

    override val viewModel: SecureOptionViewModel by viewModels()

    private var binding: FragmentBottomSheetSecureOptionsBinding by viewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be assigned here, before onViewCreated reads it; attachToParent is
        // false because the root is returned and the fragment adds it itself.
        binding = FragmentBottomSheetSecureOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button gets its own builder and drawable, so the two backgrounds keep separate
        // ripple states.
        binding.buttonChangePhoneNumber.background =
            DrawableBuilder().ripple().build()
        binding.buttonTurnOff.background =
            DrawableBuilder().ripple().build()
    }
}
