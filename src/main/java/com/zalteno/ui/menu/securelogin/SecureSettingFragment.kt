/*
 * Shows the secure-login settings screen by inflating its binding in onCreateView and pairing it
 * with a SecureSettingViewModel scoped to this fragment through viewModels().
 */
package com.zalteno.ui.menu.securelogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zalteno.base.extension.viewLifecycle
import com.zalteno.base.fragment.BaseFragment
import com.zalteno.databinding.FragmentSecureSettingBinding

class SecureSettingFragment : BaseFragment() {
    private var binding: FragmentSecureSettingBinding by viewLifecycle()

    override val viewModel: SecureSettingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching to container, because the fragment framework adds the
        // returned root view itself.
        binding = FragmentSecureSettingBinding.inflate(inflater, container, false)
        return binding.root
    }
}
