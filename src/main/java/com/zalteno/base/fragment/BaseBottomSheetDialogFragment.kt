/*
 * Gives bottom-sheet dialog screens shared behaviour: dependency injection in onAttach, view-model
 * error and progress handling, toolbar and back navigation, and sheet expansion once shown.
 * onAttach injects accountRepo and tokenManager before any later callback. onViewCreated then
 * wires the show listener, two flow collectors tied to the view lifecycle, and a back-press
 * callback. When the dialog shows, the listener calls the onShowDialog hook and posts
 * setupFullHeight, which reads isFullHeight. A progress child dialog, found by tag, is the only
 * state the progress handling keeps.
 */
package com.zalteno.base.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalteno.R
import com.zalteno.base.extension.getPx
import com.zalteno.base.viewmodel.BaseViewModel
import com.zalteno.base.viewmodel.ViewError
import com.zalteno.data.TokenManager
import com.zalteno.data.repo.AccountRepo
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), GeneratedComponentManagerHolder {

    /**
     * Subclasses supply the view model whose errorsFlow and progressFlow onViewCreated collects,
     * so it must be usable by then.
     */
    protected abstract val viewModel: BaseViewModel

    @Inject
    lateinit var accountRepo: AccountRepo

    @Inject
    lateinit var tokenManager: TokenManager

    /**
     * The manager is created lazily on first use, and the same instance serves both
     * componentManager() and generatedComponent().
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this)

    /**
     * Injection follows super.onAttach, so both lateinit fields are set before onCreate; reading
     * them earlier throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as BaseBottomSheetDialogFragment_GeneratedInjector).injectBaseBottomSheetDialogFragment(this)
    }

    /**
     * Subclasses return true to stretch the sheet to MATCH_PARENT in setupFullHeight; with false
     * it keeps its own height but is still expanded.
     */
    open val isFullHeight: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener runs on every show; when no dialog exists, none of this sheet setup
        // happens.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            // This id names the Material sheet container; the !! throws if the dialog's layout
            // lacks it.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            // Resize once the sheet has been laid out
            val handler = Handler(Looper.getMainLooper())
            // Because the work is posted, it runs after this listener returns, so onShowDialog
            // below sees the sheet before the resize and expansion.
            handler.post {
                setupFullHeight(bottomSheet)
            }

            onShowDialog(bottomSheet)
        }

        view.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // Collection runs only while the view is at least STARTED and stops with the view;
        // resource errors are resolved to text before both kinds reach showError.
        viewModel.errorsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { viewError ->
            when (viewError) {
                is ViewError.ResourceError -> showError(
                    errorMessage = getString(viewError.resId)
                )
                is ViewError.StringError -> showError(errorMessage = viewError.error)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.progressFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { isLoading ->
            showProgress(isLoading)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The callback is enabled from the start and bound to viewLifecycleOwner, so it is removed
        // when the view is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@BaseBottomSheetDialogFragment.handleOnBackPressed()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * The tag keeps at most one progress dialog. For true, true, false, the first call shows it,
     * the second finds it and does nothing, and the third dismisses it. executePendingTransactions
     * makes each change visible to the next findFragmentByTag.
     */
    private fun showProgress(isLoading: Boolean) {
        val dialog = childFragmentManager.findFragmentByTag("progress_dialog")
        if (dialog != null && !isLoading) {
            (dialog as ProgressDialogFragment).dismissAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
        } else if (dialog == null && isLoading) {
            ProgressDialogFragment.newInstance()
                .show(childFragmentManager, "progress_dialog")
            childFragmentManager.executePendingTransactions()
        }
    }

    private fun showError(errorMessage: String) {

    }

    /**
     * The navigation back stack is popped first; only when popBackStack returns false is the
     * hosting activity finished.
     */
    protected fun handleOnBackPressed() {
        if (findNavController().popBackStack()) { return }

        requireActivity().finish()
    }

    /**
     * Passing theme lets subclasses choose the sheet style by overriding getTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), this.theme)
    }

    /**
     * BottomSheetBehavior.from throws if the view has no such behavior. Reassigning layoutParams
     * applies the height change, and the sheet is expanded whether or not isFullHeight is set.
     */
    internal fun setupFullHeight(bottomSheet: FrameLayout) {
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams

        if (layoutParams != null && isFullHeight) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        }
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getWindowHeight(): Int {
        return getPx(resources.configuration.screenHeightDp)
    }

    /**
     * This hook runs on each show with the sheet container, before the posted resize.
     */
    open fun onShowDialog(bottomSheet: FrameLayout) { }

}
