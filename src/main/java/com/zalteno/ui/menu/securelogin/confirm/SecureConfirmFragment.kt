/*
 * Shows the secure-login confirmation screen. onCreateView inflates the binding, and once the
 * views exist, onViewCreated styles the cancel and turn-off buttons through the shared background
 * helper.
 */
package com.zalteno.ui.menu.securelogin.confirm

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zalteno.base.extension.setBackgroundButtonNormal
import com.zalteno.base.extension.viewLifecycle
import com.zalteno.base.fragment.BaseFragment
import com.zalteno.databinding.FragmentSecureConfirmBinding

class SecureConfirmFragment : BaseFragment() {
    private var binding: FragmentSecureConfirmBinding by viewLifecycle()

    override val viewModel: SecureConfirmViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSecureConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cancel takes the helper's default arguments.
        binding.buttonCancel.setBackgroundButtonNormal()
        // Turn-off passes two explicit colors parsed from hex strings instead of the defaults;
        // parseColor throws on a malformed string.
        binding.buttonTurnOff.setBackgroundButtonNormal(Color.parseColor("#F5F5F5"), Color.parseColor("#EAEAEA"))
    }
}
