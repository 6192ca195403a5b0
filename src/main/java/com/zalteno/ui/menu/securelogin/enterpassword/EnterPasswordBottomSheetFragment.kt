/*
 * Shows a bottom-sheet dialog for entering a password. onViewCreated builds the drawable
 * backgrounds and wires the confirm button to a caller-supplied callback. It also wires the eye
 * icon to EnterPasswordViewModel, whose show-password state it collects to mask or unmask the text
 * field. Callers create the dialog with newInstance and register the callback with setConfirm
 * before showing it.
 */
package com.zalteno.ui.menu.securelogin.enterpassword

import android.graphics.Color
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zalteno.R
import com.zalteno.base.extension.px
import com.zalteno.base.extension.setBackgroundButtonNormal
import com.zalteno.base.extension.setOnDebouncedClickListener
import com.zalteno.base.extension.viewLifecycle
import com.zalteno.base.fragment.BaseBottomSheetDialogFragment
import com.zalteno.databinding.FragmentEnterPasswordBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import top.defaults.drawabletoolbox.DrawableBuilder

class EnterPasswordBottomSheetFragment : BaseBottomSheetDialogFragment() {
    companion object {
        /**
         * Attaches an empty arguments bundle; nothing reads from it in this class.
         */
        fun newInstance(): EnterPasswordBottomSheetFragment {
            val args = Bundle()
            val fragment = EnterPasswordBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: FragmentEnterPasswordBinding by viewLifecycle()

    override val viewModel: EnterPasswordViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEnterPasswordBinding.inflate(inflater, container, false)

        // The dialog may still be null at this point, and then the call is skipped; when a window
        // exists, it resizes for the keyboard so the field stays visible.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonForgotPassword.background = DrawableBuilder()
            .ripple()
            .build()

        binding.buttonConfirm.setBackgroundButtonNormal()
        // The callback is nullable, so a tap before setConfirm has run does nothing.
        binding.buttonConfirm.setOnDebouncedClickListener {
            onConfirm?.invoke()
        }

        binding.editTextPassword.background = DrawableBuilder()
            .cornerRadius(8.px)
            .hairlineBordered()
            .strokeColor(Color.parseColor("#3A3EA6"))
            .strokeWidth(1.px)
            .build()

        binding.layoutContent.background = DrawableBuilder()
            .solidColor(Color.WHITE)
            .cornerRadii(16.px, 16.px, 0, 0)
            .build()

        binding.imageTogglePassword.setOnClickListener {
            viewModel.updateTogglePassword()
        }

        // StateFlow replays its current value, so the field is masked as soon as collection
        // starts. For example, false applies PasswordTransformationMethod, one tap emits true, and
        // null then shows plain text. The view lifecycle scope ends collection when the view is
        // destroyed.
        viewModel.isShowPasswordFlow
            .onEach { isShowPassword ->
                val start = binding.editTextPassword.selectionStart
                val end = binding.editTextPassword.selectionEnd

                // start and end are read before the swap and restored after it, so the cursor or
                // selection stays where the user left it.
                binding.editTextPassword.transformationMethod = if (isShowPassword) null else PasswordTransformationMethod()

                binding.editTextPassword.setSelection(start, end)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Set only through setConfirm and invoked by the confirm button.
     */
    private var onConfirm: (() -> Unit)? = null

    fun setConfirm(
        onConfirm: () -> Unit
    ) = apply {
        // apply returns this fragment, so the call can be chained after newInstance.
        this@EnterPasswordBottomSheetFragment.onConfirm = onConfirm
    }

    /**
     * Gives the dialog the custom bottom-sheet style instead of the default theme.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }
}
