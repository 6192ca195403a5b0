/*
 * Shows a forgot-password form and drives it from the view model's state. Each edit to the email
 * field is pushed into the view model. Each emitted state refreshes the error text and rebinds the
 * continue button. Pressing continue first asks the view model to publish the validation error,
 * then sends the request only if the email in that emitted state is valid. A separate success flow
 * opens the sent-email screen, and tapping the root layout hides the keyboard.
 */
package com.zalteno.ui.forgotpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.findNavController
import com.zalteno.R
import com.zalteno.base.extension.hideKeyBoard
import com.zalteno.base.extension.setOnDebouncedClickListener
import com.zalteno.base.extension.viewLifecycle
import com.zalteno.base.fragment.BaseFragment
import com.zalteno.databinding.FragmentForgotPasswordBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ForgotPasswordFragment : BaseFragment() {

    private var binding: FragmentForgotPasswordBinding by viewLifecycle()

    override val viewModel: ForgotPasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setKeyBoardMode()

        binding.editTextEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.updateEmail(s.toString())
            }
        })

        viewModel.viewStateFlow

            .onEach { state ->

                if (state.errorEmail != 0) {
                    // errorEmail holds a string resource id, and 0 means no error, so getString is
                    // only called for a real id.
                    binding.textErroEmail.text = getString(state.errorEmail)
                } else {
                    binding.textErroEmail.text = null
                }

                // The listener is replaced on every emission, so a click always reads the most
                // recently emitted state, including the latest typed email.
                binding.buttonContinue.setOnDebouncedClickListener {

                    viewModel.updateErrorState()

                    // This validates the captured state directly instead of waiting for the
                    // emission from updateErrorState, which is asynchronous and may be skipped
                    // when nothing changed.
                    if (state.lastErrorEmail() == 0) {
                        viewModel.forgotPassword(state.forgotPasswordRequest())
                    }
                }
            }

            .launchIn(viewOwnerLifecycleScope())

        // The success flow is collected only while the view lifecycle is at least STARTED, so no
        // navigation runs while the view is stopped.
        viewModel.forgotPasswordSuccess
            .flowWithLifecycle(viewOwnerLifecycle())
            .onEach {

                findNavController().navigate(R.id.action_global_sentEmailFragment)

            }
            .launchIn(viewOwnerLifecycleScope())


        binding.layoutRoot.setOnDebouncedClickListener {
            hideKeyBoard(binding.editTextEmail)
        }
    }
}
