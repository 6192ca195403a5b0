/*
 * Confirmation screen shown after the reset email goes out, offering only a way back to login.
 * Both the on-screen button and the system back action call the same popBackStack to
 * loginFragment, so either exit leaves the same back stack.
 */
package com.zalteno.ui.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zalteno.R
import com.zalteno.base.extension.setBackgroundButtonNormal
import com.zalteno.base.extension.setOnDebouncedClickListener
import com.zalteno.base.extension.viewLifecycle
import com.zalteno.base.fragment.BaseFragment
import com.zalteno.databinding.FragmentSentEmailBinding

class SentEmailFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it to wire the button.
     */
    private var binding: FragmentSentEmailBinding by viewLifecycle()
    private val forgotPasswordViewModel: ForgotPasswordViewModel by viewModels()

    override val viewModel get() = forgotPasswordViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSentEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonBackLogin.setBackgroundButtonNormal()
        binding.buttonBackLogin.setOnDebouncedClickListener {
            // With inclusive set to false, every destination above loginFragment is removed and
            // loginFragment stays on top; if it is not on the back stack, nothing is popped.
            findNavController().popBackStack(
                R.id.loginFragment,
                false,
            )
        }
    }

    /**
     * Overrides the default back handling so that back skips any intermediate forgot-password
     * screens, just like the button.
     */
    override fun handleOnBackPressed() {
        findNavController().popBackStack(
            R.id.loginFragment,
            false,
        )
    }
}
