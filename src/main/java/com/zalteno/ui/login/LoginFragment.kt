/*
 * Shows the login screen and wires it to LoginViewModel in both directions. Text watchers push
 * every email and password edit into the view model. The view-state observer sends field errors,
 * the error banner and the sign-in click handler back onto the views. Separate flows drive
 * password visibility and, on login success, pop the back stack and open home. The remaining views
 * open web pages in a bottom sheet or hide the keyboard, and the stored email is filled in last.
 */
package com.zalteno.ui.login

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import com.zalteno.R
import com.zalteno.base.extension.checkError
import com.zalteno.base.extension.hideKeyBoard
import com.zalteno.base.extension.navigateSafe
import com.zalteno.base.extension.popAllBackStack
import com.zalteno.base.extension.px
import com.zalteno.base.extension.setOnDebouncedClickListener
import com.zalteno.base.extension.underlineSpan
import com.zalteno.base.extension.viewLifecycle
import com.zalteno.base.fragment.BaseFragment
import com.zalteno.base.views.WebviewBottomSheetDialogFragment
import com.zalteno.data.Constants.KEY_EMAIL
import com.zalteno.databinding.FragmentLoginBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import top.defaults.drawabletoolbox.DrawableBuilder

class LoginFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; other classes can read it, but only this class can set it.
     */
    var binding: FragmentLoginBinding by viewLifecycle()
        private set

    override val viewModel: LoginViewModel by viewModels()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setKeyBoardMode()

        binding.run {
            // Watchers are added before the stored email is set at the end of this block, so that
            // setText also reaches the view model through updateEmail.
            editTextEmail.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.updateEmail(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })

            editTextPassword.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.updatePassword(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })

            // Runs on each new view state while the view lifecycle observes it; each run
            // re-renders the errors and rebinds the sign-in click.
            viewModel.viewStateFlow.observe(viewLifecycleOwner) { state ->

                editTextEmail.checkError(state.errorState.errorEmail)

                editTextPassword.checkError(state.errorState.errorPassword, 33.px)

                // A zero resource id and blank text both mean no message, so the banner shows if
                // either one is present.
                layoutError.root.isVisible = state.errorState.errorMsg != 0 || state.errorState.errorString.isNotBlank()

                if (state.errorState.errorString.isNotBlank()) {
                    layoutError.textError.text = state.errorState.errorString
                }
                // Checked after errorString, so the resource message wins when both are set: a
                // non-zero errorMsg with non-blank errorString leaves the banner showing the
                // resource text.
                if (state.errorState.errorMsg != 0) {
                    layoutError.textError.text = getString(state.errorState.errorMsg)
                }

                // Re-registered on every state, so a click uses the state from the latest
                // emission. updateErrorState runs on each click whether or not isAllValid lets
                // login go ahead.
                buttonSignIn.setOnDebouncedClickListener {
                    viewModel.updateErrorState()
                    if (state.isAllValid) viewModel.login(state.loginRequest())
                }
            }

            // A true value shows plain text by clearing the transformation; false masks the
            // password.
            viewModel.isShowPasswordFlow.onEach {
                // Keep the cursor/selection when switching the transformation method
                editTextPassword.run {
                    val from = selectionStart
                    val to = selectionEnd
                    transformationMethod = if (!it) PasswordTransformationMethod() else null
                    setSelection(from, to)
                }
            }.launchIn(viewOwnerLifecycleScope())

            imageTogglePassword.setOnClickListener {
                viewModel.updateTogglePassword()
            }

            buttonForgotPassword.setOnDebouncedClickListener {
                navigateSafe(LoginFragmentDirections.actionLoginFragmentToForgotPasswordFragment())
            }

            // Collected only while the view lifecycle is at least started. The back stack is
            // popped before navigating to home.
            viewModel.loginSuccess.flowWithLifecycle(viewOwnerLifecycle()).onEach {
                popAllBackStack()
                navigateSafe(LoginFragmentDirections.actionGlobalHomeFragment())
            }.launchIn(viewOwnerLifecycleScope())

            // Gives the three link texts a white rounded background with a light gray ripple.
            listOf(textTerm, textPrivacy, textAboutBroadFlow).forEach {
                it.background = DrawableBuilder()
                    .solidColor(Color.WHITE)
                    .rippleColor(Color.LTGRAY)
                    .cornerRadius(8.px)
                    .ripple()
                    .build()
            }

            // Each link opens its page in a bottom sheet shown through the child fragment manager,
            // so the sheet belongs to this fragment.
            textTerm.setOnDebouncedClickListener {
                WebviewBottomSheetDialogFragment.newInstance("https://app-site.example/terms-of-use").show(childFragmentManager, null)
            }

            textPrivacy.setOnDebouncedClickListener {
                WebviewBottomSheetDialogFragment.newInstance("https://app-site.example/privacy-policy").show(childFragmentManager, null)
            }


            textAboutBroadFlow.setOnDebouncedClickListener {
                WebviewBottomSheetDialogFragment.newInstance("https://app-site.example/about").show(childFragmentManager, null)
            }

            buttonRegister.setOnDebouncedClickListener {
                WebviewBottomSheetDialogFragment.newInstance("https://app-portal.example/register").show(childFragmentManager, null)
            }


            // The register label is underlined so it reads as a link.
            buttonRegister.text = SpannableString(getString(R.string.register).underlineSpan())

            // Tapping the root layout hides the keyboard, but only when the focused view is a
            // TextView.
            layoutRoot.setOnDebouncedClickListener {  requireActivity().run {
                currentFocus?.apply { if (this is TextView) hideKeyBoard() }
            } }

            // Prefills the email from shared preferences; the watcher above forwards it to the
            // view model.
            editTextEmail.setText(sharedPreferenceManager.get(KEY_EMAIL))
        }
    }


}
