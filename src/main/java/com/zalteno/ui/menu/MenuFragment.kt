/*
 * Shows the account menu screen. onCreateView inflates the binding, and onViewCreated then fills
 * it. The view model's account flow feeds the user name and a circular avatar, five rows get
 * rounded ripple backgrounds, and debounced clicks open navigation, web-view bottom sheets or a
 * logout confirmation. Confirming logout clears notifications, resets the account repository
 * through MenuViewModel, deletes the messaging token and calls appManager.logout.
 */
package com.zalteno.ui.menu

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.load
import coil.transform.CircleCropTransformation
import com.google.firebase.messaging.FirebaseMessaging
import com.zalteno.R
import com.zalteno.base.extension.cancelAllNotification
import com.zalteno.base.extension.getPx
import com.zalteno.base.extension.parseHexColor
import com.zalteno.base.extension.setOnDebouncedClickListener
import com.zalteno.base.extension.viewLifecycle
import com.zalteno.base.fragment.BaseFragment
import com.zalteno.base.views.WebviewBottomSheetDialogFragment
import com.zalteno.databinding.FragmentMenuBinding
import com.zalteno.ui.home.HomeFragmentDirections
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import top.defaults.drawabletoolbox.DrawableBuilder

class MenuFragment : BaseFragment() {

    override val viewModel by viewModels<MenuViewModel>()

    /**
     * Assigned in onCreateView and read in onViewCreated, so inflation must happen first; it is
     * held through the viewLifecycle delegate rather than a plain field.
     */
    private var binding by viewLifecycle<FragmentMenuBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the root is returned and the container attaches it.
        binding = FragmentMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Collected in the view owner's lifecycle scope; every emitted account rewrites both
            // the name and the avatar.
            viewModel.accountFlow()
                .onEach { account ->
                    textUserName.text = account.name
                    // Coil shows the fallback when avatarUrl is null and the error drawable when
                    // loading fails, so the generic avatar covers both cases.
                    imageView.load(account.avatarUrl) {
                        transformations(CircleCropTransformation())
                        fallback(R.drawable.avatar_generic)
                        error(R.drawable.avatar_generic)
                    }
                }.launchIn(viewOwnerLifecycleScope())
            arrayOf(
                layoutProfile,
                textNotificationSetting,
                textSecurityLogin,
                textContactUs,
                textHelpCenter
            ).forEach {
                // A new builder runs per view, so each row gets its own drawable; the 8 radius
                // goes through getPx before use.
                it.background = DrawableBuilder()
                    .solidColor(Color.parseColor("#F5F7F8"))
                    .cornerRadius(getPx(8))
                    .ripple()
                    .build()
            }
            textNotificationSetting.setOnDebouncedClickListener {
                findNavController().navigate(HomeFragmentDirections.actionGlobalNotificationSettingFragment())
            }
            textSecurityLogin.setOnDebouncedClickListener {
                // Every tap builds a new sheet and shows it in the child fragment manager with no
                // tag.
                WebviewBottomSheetDialogFragment.newInstance("https://app.sample-vendor.example/settings/security-login")
                    .show(childFragmentManager, null)
            }
            textContactUs.setOnDebouncedClickListener {
                WebviewBottomSheetDialogFragment.newInstance("https://www.sample-vendor.example/contact")
                    .show(childFragmentManager, null)
            }
            textHelpCenter.setOnDebouncedClickListener {
                WebviewBottomSheetDialogFragment.newInstance("https://www.sample-vendor.example/support")
                    .show(childFragmentManager, null)
            }
            buttonLogout.setOnDebouncedClickListener {
                AlertDialog.Builder(requireContext()).apply {
                    setTitle(getString(R.string.msg_logout))
                    // Only the positive button triggers logout work; local state is cleared first,
                    // then the token deletion and the logout call are launched.
                    setPositiveButton(getString(R.string.logout)) { _, _ ->
                        cancelAllNotification()
                        viewModel.reset()
                        // Launched in GlobalScope, so token deletion is not tied to this
                        // fragment's lifecycle.
                        GlobalScope.launch {
                            FirebaseMessaging.getInstance().deleteToken()
                        }
                        viewOwnerLifecycleScope().launch {
                            appManager.logout()
                        }
                    }
                    // Cancel only dismisses; nothing is reset.
                    setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    create().apply {
                        // The dialog's buttons exist only once it is shown, so their colours are
                        // set in the show listener.
                        setOnShowListener {
                            getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(parseHexColor("#5156D3"))
                            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(parseHexColor("#5156D3"))
                        }
                        show()
                    }
                }
            }
        }
    }
}
