/*
 * Code-entry screen for password reset. It sizes the six pin cells to fit the screen width, then
 * starts a 30-second countdown in jobTimeCode. When the countdown ends, the timer text is cleared,
 * a "not received / resend" message is shown and the pin line colors are changed. The countdown
 * runs off the main thread, and each UI change hops back to Main.
 */
package com.zalteno.ui.forgotpassword.entercode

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
import com.zalteno.databinding.FragmentForgotPwEnterCodeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForgotPWEnterCodeFragment : BaseFragment() {

    private var binding: FragmentForgotPwEnterCodeBinding by viewLifecycle()
    private val forgotPWEnterCodeViewModel: ForgotPWEnterCodeViewModel by viewModels()
    private var jobTimeCode: Job? = null

    override val viewModel get() = forgotPWEnterCodeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentForgotPwEnterCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subtracts two 8.px side margins and five 12.px gaps, then splits the rest across 6
        // cells; e.g. a 1080 screen with 8.px=24 and 12.px=36 gives (1080-48-180)/6 = 142.
        binding.pinView.itemWidth =
            (screenWidth() - (8.px * 2) - (12.px * (6 - 1))) / 6
        codeTime()
    }

    private fun codeTime() {
        // Yields null for a job that is already cancelled and inactive, so cancel is skipped; any
        // other earlier job is cancelled, which keeps two countdowns from writing to textTime.
        jobTimeCode?.run {
            if (!isActive && isCancelled) null else jobTimeCode
        }?.cancel()
        // Tied to the view owner's lifecycle scope, so the countdown stops when the view is
        // destroyed.
        jobTimeCode = viewOwnerLifecycleScope().launch(Dispatchers.IO) {
            val countdownSeconds = 30
            // Runs 31 times, from 30 down to 0, and each value stays visible for one second.
            for (time in countdownSeconds downTo 0) {
                withContext(Dispatchers.Main) {
                    // Seconds below ten get a leading zero
                    binding.textTime.text =
                        "0:" + if (time >= 10) time.toString() else "0$time"
                    binding.textTime.show()
                }
                delay(1000)

                // Reached only after "0:00" has been shown for its full second.
                if (time == 0) {
                    withContext(Dispatchers.Main) {
                        binding.textTime.text = null
                        val rawText: SpannableStringBuilder = SpannableStringBuilder().append("${getString(R.string.not_receive_code)} ").append(
                            getString(R.string.resend).click(color = ContextCompat.getColor(requireContext(), R.color.text_primary), click = {

                            })
                        )

                        updateTextMessage(rawText, R.color.text_primary,R.font.poppins_medium)
                        updatePinViewColor(ContextCompat.getColorStateList(requireContext(), R.color.line_colors))
                    }
                }
            }
        }
    }

    /**
     * The color and font arguments are resource ids, resolved here through requireContext.
     */
    internal fun updateTextMessage(message: SpannableStringBuilder, color: Int, font: Int) {
        binding.textMessage.run {
            show()
            text = message
            setTextColor(ContextCompat.getColor(requireContext(), color))
            typeface = ResourcesCompat.getFont(requireContext(), font)
        }
    }

    /**
     * The nullable state list is passed straight to setLineColor.
     */
    internal fun updatePinViewColor(color: ColorStateList?){
        binding.pinView.setLineColor(color)
    }
}
