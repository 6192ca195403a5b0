/*
 * Gives centred dialog screens shared behaviour: dependency injection, a title-less themed style,
 * and a transparent window. It also turns view-model errors and progress into UI and routes
 * toolbar and back presses through navigation. The order is onAttach injecting fields, then
 * onCreate setting the style before the dialog exists. Last, onViewCreated styles the window and
 * starts lifecycle-bound flow collectors and a back-press callback. Progress is shown as a single
 * child dialog found by tag.
 */
package com.zalteno.base.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalteno.R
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
abstract class BaseDialogFragment : DialogFragment(), GeneratedComponentManagerHolder {

    /**
     * Subclasses supply the view model whose errorsFlow and progressFlow onViewCreated collects.
     */
    protected abstract val viewModel: BaseViewModel

    @Inject
    lateinit var accountRepo: AccountRepo

    @Inject
    lateinit var tokenManager: TokenManager

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this)

    /**
     * Injection follows super.onAttach, so accountRepo and tokenManager are set before onCreate.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as BaseDialogFragment_GeneratedInjector).injectBaseDialogFragment(this)
    }

    /**
     * setStyle takes effect only before the dialog is built, which happens after onCreate, so it
     * belongs here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.Home_Theme
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With a transparent window background, only the layout's own background shows; nothing
        // happens if the dialog or window is null.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        // The toolbar is optional; a layout without this id gets no navigation listener.
        view.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // Collection runs only while the view is at least STARTED and is cancelled with the view;
        // resource ids are resolved to text first.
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

        // The callback is bound to viewLifecycleOwner, so it is dropped when the view is
        // destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@BaseDialogFragment.handleOnBackPressed()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * At most one progress dialog exists: true shows one only if none is found, false dismisses it
     * only if found, and repeated values do nothing. Pending transactions run at once so the next
     * lookup sees the change.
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
     * If the navigation back stack has nothing to pop, the hosting activity is finished instead.
     */
    protected fun handleOnBackPressed() {
        if (findNavController().popBackStack()) { return }

        requireActivity().finish()
    }

}
