/*
 * Base for navigation screens. It injects its dependencies by hand through a lazily created
 * fragment component manager and ties the view model's output to the view's lifetime. onAttach
 * fills the four @Inject fields before any view exists. onViewCreated records whether the view is
 * a re-creation, points the toolbar's up arrow at the nav controller, collects the error and
 * progress flows only while the view is at least STARTED, and registers a back-press callback
 * owned by the view. showProgress keeps at most one tagged progress dialog among the child
 * fragments.
 */
package com.zalteno.base.fragment

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalteno.R
import com.zalteno.base.extension.MessageType
import com.zalteno.base.extension.StatusBarColorHelper
import com.zalteno.base.extension.showMessage
import com.zalteno.base.viewmodel.BaseViewModel
import com.zalteno.base.viewmodel.ViewError
import com.zalteno.data.AppManager
import com.zalteno.data.SharedPreferenceManager
import com.zalteno.data.TokenManager
import com.zalteno.data.repo.AccountRepo
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Base of the app's screens: injected on attach, shows its view model's errors and progress, and
 * takes the back press when it is a destination of the navigation graph.
 */
abstract class BaseFragment : Fragment(), GeneratedComponentManagerHolder {

    /**
     * Must be usable by the time onViewCreated runs, which subscribes to its flows.
     */
    abstract val viewModel: BaseViewModel

    @Inject
    lateinit var accountRepo: AccountRepo

    @Inject
    lateinit var tokenManager: TokenManager

    @Inject
    lateinit var sharedPreferenceManager: SharedPreferenceManager

    @Inject
    lateinit var appManager: AppManager

    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * These flags live as long as the fragment instance and outlive its views, which is how a
     * second view can tell it is not the first.
     */
    private var hasHadView = false
    private var fromBackStack = false

    val viewOwnerLifecycleScope: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as BaseFragment_GeneratedInjector).injectBaseFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before set: the first view sees false and sets hasHadView; every later view of the
        // same instance, such as after a pop back to it, sees true.
        fromBackStack = hasHadView
        hasHadView = true

        // The toolbar is optional: layouts without R.id.toolbar get no up handler.
        view.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // launchIn uses the view's scope, so collection ends when the view is destroyed and
        // restarts with the next view.
        viewModel.errorsFlow.flowWithLifecycle(viewOwnerLifecycle()).onEach { viewError ->
            val message = when (viewError) {
                is ViewError.ResourceError -> getString(viewError.resId)
                is ViewError.StringError -> viewError.error
            }
            // Both error kinds end up as the same error-styled toast.
            showMessage(MessageType.Error(SpannableString(message)))
        }.launchIn(viewOwnerLifecycleScope())

        viewModel.progressFlow.flowWithLifecycle(viewOwnerLifecycle()).onEach { isLoading ->
            showProgress(isLoading)
        }.launchIn(viewOwnerLifecycleScope())

        // Screens nested in another screen get the back press from it (see handleOnBackPressed).
        if (parentFragment !is BaseFragment) {
            // Owned by viewLifecycleOwner, so the callback is removed with the view; nested
            // BaseFragments register none and get the press through their parent.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@BaseFragment.handleOnBackPressed()
                }
            })
        }
    }

    fun viewOwnerLifecycleScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope

    fun viewOwnerLifecycle(): Lifecycle = viewLifecycleOwner.lifecycle

    /**
     * True when this view is made again for a fragment that had one before, as on a return from
     * the back stack.
     */
    fun isFromBackStack(): Boolean = fromBackStack

    fun showProgress(isLoading: Boolean) {
        // Looking the dialog up by tag makes repeated calls harmless: it is shown only when absent
        // and dismissed only when present.
        val dialog = childFragmentManager.findFragmentByTag("progress_dialog")
        if (dialog != null && !isLoading) {
            (dialog as ProgressDialogFragment).dismissAllowingStateLoss()
            // Committing at once means an immediate next call already sees the dialog as gone.
            childFragmentManager.executePendingTransactions()
        } else if (dialog == null && isLoading) {
            ProgressDialogFragment.newInstance().show(childFragmentManager, "progress_dialog")
            // Likewise, the new dialog is findable by tag before this call returns.
            childFragmentManager.executePendingTransactions()
        }
    }

    fun showErrorToast() {
        showMessage(MessageType.Error(SpannableString(getString(R.string.error_unknown))))
    }

    fun setStatusBarColor(@ColorRes color: Int) {
        // The helper is bound to the view's lifecycle rather than the fragment's.
        StatusBarColorHelper(requireActivity(), color).setLifecycle(viewOwnerLifecycle())
    }

    fun setKeyBoardMode() {
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * The visible child screen handles the press when there is one; otherwise the graph goes back
     * a step, and the activity closes when nothing is left.
     */
    open fun handleOnBackPressed() {
        // Takes the last visible child; if that child is not a BaseFragment, the cast yields null
        // and the graph handles the press.
        val child = childFragmentManager.fragments.lastOrNull { it.isVisible } as? BaseFragment
        when {
            child != null -> child.handleOnBackPressed()
            // popBackStack returns false when there is nothing to pop, and only then is the
            // activity finished.
            !findNavController().popBackStack() -> requireActivity().finish()
        }
    }
}
