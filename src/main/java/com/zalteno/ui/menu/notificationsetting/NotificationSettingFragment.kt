/*
 * Shows the notification on/off setting and lets the user switch it. The two buttons send the
 * chosen value to the view model through updateNotification. The fragment renders whatever
 * viewStateFlow emits, so the screen changes only when a new state arrives, not directly on click.
 * Texts from msgFlow are shown as success messages. The binding is tied to the view lifecycle, and
 * both collections run in the view owner's lifecycle scope, so they are set up again each time the
 * view is recreated.
 */
package com.zalteno.ui.menu.notificationsetting

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import com.zalteno.R
import com.zalteno.base.extension.MessageType
import com.zalteno.base.extension.setOnDebouncedClickListener
import com.zalteno.base.extension.setBackgroundButtonNormal
import com.zalteno.base.extension.showMessage
import com.zalteno.base.extension.typeFaceSpan
import com.zalteno.base.extension.viewLifecycle
import com.zalteno.base.fragment.BaseFragment
import com.zalteno.databinding.FragmentNotificationSettingBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NotificationSettingFragment : BaseFragment() {

    override val viewModel by viewModels<NotificationSettingViewModel>()

    private var binding by viewLifecycle<FragmentNotificationSettingBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentNotificationSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The turn-off button gets two explicit grey colours, while the turn-on button keeps
            // the extension's default colours.
            buttonTurnOff.setBackgroundButtonNormal(
                Color.parseColor("#F5F5F5"),
                Color.parseColor("#EAEAEA")
            )
            buttonTurnOn.setBackgroundButtonNormal()

            // Each button sends a fixed value; the visible state changes only after the view model
            // emits a new state.
            buttonTurnOff.setOnDebouncedClickListener {
                viewModel.updateNotification(false)
            }

            buttonTurnOn.setOnDebouncedClickListener {
                viewModel.updateNotification(true)
            }
        }

        // Every emitted state redraws both buttons and both texts in full, so the view holds no
        // state of its own.
        viewModel.viewStateFlow
            .onEach { state ->
                binding.apply {
                    // Exactly one button is visible: when isOn is true, buttonTurnOn is hidden and
                    // buttonTurnOff is shown, so the visible button always offers the opposite
                    // action.
                    buttonTurnOn.isVisible = !state.isOn
                    buttonTurnOff.isVisible = state.isOn

                    val notificationOnSpanned = getString(R.string.msg_nf_on)
                    val notificationOffSpanned = getString(R.string.msg_nf_off)

                    textMessage.text =
                        if (state.isOn) {
                            notificationOnSpanned
                        } else {
                            notificationOffSpanned
                        }

                    // Builds the label text, a space, then a coloured "on" or "off" word; only the
                    // "on" word also gets the semi-bold font span.
                    textStatus.text = buildSpannedString {
                        append(getString(R.string.notification_are))
                        append(" ")
                        if (state.isOn) {
                            color(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.text_successful_bold
                                )
                            ) {
                                append(
                                    getString(R.string.on)
                                        .typeFaceSpan(R.font.poppins_semi_bold)
                                )
                            }
                        } else {
                            color(ContextCompat.getColor(requireContext(), R.color.body_3)) {
                                append(getString(R.string.off))
                            }
                        }
                    }
                }
            }
            .launchIn(viewOwnerLifecycleScope())

        // Unlike viewStateFlow, this flow goes through flowWithLifecycle, so messages are
        // collected only while the view lifecycle is at least STARTED.
        viewModel.msgFlow.flowWithLifecycle(viewOwnerLifecycle())
            .onEach {
                // Every message is shown with the Success type, wrapped in a SpannableString.
                showMessage(MessageType.Success(SpannableString(it)))
            }
            .launchIn(viewOwnerLifecycleScope())
    }
}
