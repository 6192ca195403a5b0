/*
 * Shows the login code entry screen: it sizes six PIN cells to fit the screen width, then runs a
 * thirty-second countdown. When the countdown ends, a resend prompt appears and the PIN line
 * colors change. The countdown job is kept in a field, so starting it again cancels the running
 * one first. Binding access is tied to the view lifecycle.
 */
package com.zalteno.ui.logincode

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.zalteno.R
import com.zalteno.base.extension.click
import com.zalteno.base.extension.px
import com.zalteno.base.extension.screenWidth
import com.zalteno.base.extension.show
import com.zalteno.base.extension.viewLifecycle
import com.zalteno.base.fragment.BaseFragment
import com.zalteno.databinding.FragmentLoginCodeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginCodeFragment : BaseFragment() {

    override val viewModel: LoginCodeViewModel by viewModels()

    /**
     * Bound to the view lifecycle, so it is only usable between view creation and destruction.
     */
    private var binding: FragmentLoginCodeBinding by viewLifecycle()
    /**
     * The running countdown, kept so a restart can cancel it.
     */
    private var jobTimeCode: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removes two outer 8-unit margins and five 12-unit gaps, then splits the rest among six
        // cells; e.g. 1080 - (16*2 + 24*5) = 928, divided by 6 gives about 154.
        val width = (screenWidth() - (8.px * 2 + 12.px * 5)) / 6
        binding.pinView.setItemWidth(width)
        codeTime()
    }

    private fun codeTime() {
        // Cancels the previous countdown unless it is already inactive and cancelled.
        jobTimeCode?.run {
            if (isActive.not() && isCancelled)
                null
            else this
        }?.cancel()
        // Runs on the IO dispatcher and switches to Main for every view update, so it stops with
        // the view owner's scope.
        jobTimeCode = viewOwnerLifecycleScope().launch(Dispatchers.IO) {
            // Count down from 30 to 0 seconds, one tick per second
            repeat(31) {
                // Yields 31 ticks, from 30 down to 0. Values below 10 are zero-padded, so 5 shows
                // as "0:05".
                val time = (30 - it).let { second -> if (second >= 10) second else "0${second}" }
                withContext(Dispatchers.Main) {
                    binding.textTime.run {
                        text = "0:$time"
                        show()
                    }
                }
                // Makes the whole countdown take about 31 seconds.
                delay(1000)
            }
            // Time is up: offer to resend the code
            withContext(Dispatchers.Main) {
                binding.textTime.run {
                    text = null
                    // Builds "not received" text followed by a clickable, colored resend span.
                    updateTextMessage(
                        SpannableStringBuilder()
                            .append(getString(R.string.not_receive_code))
                            .append(" ")
                            .append(
                                getString(R.string.resend).click(
                                    color = ContextCompat.getColor(requireContext(), R.color.text_primary),
                                ) {}
                            ),
                        R.color.text_primary,
                        R.font.poppins_medium
                    )
                    // Switches the PIN underline colors once time runs out.
                    updatePinViewColor(
                        ContextCompat.getColorStateList(requireContext(), R.color.line_colors)
                    )
                }
            }
        }
    }

    /**
     * Makes the message visible before applying its text, color resource and font resource.
     */
    private fun updateTextMessage(message: SpannableStringBuilder, color: Int, font: Int) {
        binding.textMessage.run {
            show()
            text = message
            setTextColor(ContextCompat.getColor(requireContext(), color))
            typeface = ResourcesCompat.getFont(requireContext(), font)
        }
    }

    private fun updatePinViewColor(color: ColorStateList?) {
        binding.pinView.setLineColor(color)
    }
}
