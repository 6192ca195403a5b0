/*
 * Hosts the home tabs under a bottom navigation bar and shows one tab fragment at a time by hiding
 * the visible one and showing or adding the chosen one. Menu taps go through selectTab, which
 * records the tab in HomeViewModel and finds each tab's fragment by its screenKey tag. The
 * fragment also shows the unread notification count as a badge, starts and stops the live stream
 * with resume and pause, and passes back presses to the visible tab.
 */
package com.zalteno.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import com.google.android.material.navigation.NavigationBarView
import com.zalteno.R
import com.zalteno.base.extension.getPx
import com.zalteno.base.extension.hide
import com.zalteno.base.extension.isLandscape
import com.zalteno.base.extension.show
import com.zalteno.base.extension.viewLifecycle
import com.zalteno.base.fragment.BaseFragment
import com.zalteno.databinding.FragmentHomeBinding
import com.zalteno.ui.livestream.LiveStreamFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeFragment: BaseFragment() {
    companion object {
        val liveStreamTab = Screens.LiveStreamTab
        val playbackTab = Screens.PlaybackTab
        val notificationTab = Screens.NotificationTab
        val menuTab = Screens.MenuTab
    }

    private var binding: FragmentHomeBinding by viewLifecycle()

    override val viewModel: HomeViewModel by viewModels()

    /**
     * The first child fragment that is not hidden. It is null when there are no children, when all
     * of them are hidden, or when the match is not a BaseFragment.
     */
    private val currentTabFragment: BaseFragment?
        get() = childFragmentManager.fragments.firstOrNull { it?.isHidden == false } as? BaseFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup UI
        setStatusBarColor(R.color.transparent)
        initBottomNavigation()

        // show current tab
        selectTab(viewModel.currentPage)

        // show unread notification count as a badge
        accountRepo.unReadCountNotification.flowWithLifecycle(viewOwnerLifecycle())
            .onEach { count ->
                if (count != null && count > 0) {
                    // Only a positive count gets a badge, so a count of 3 shows the number 3
                    // offset by getPx(4) in both directions; a null or zero count takes the else
                    // branch and removes the badge.
                    val badge = binding.bottomNavigation.getOrCreateBadge(R.id.notification)
                    if (badge != null) {
                        badge.number = count
                        badge.verticalOffset = getPx(4)
                        badge.horizontalOffset = getPx(4)
                    }
                } else {
                    binding.bottomNavigation.removeBadge(R.id.notification)
                }
            }.launchIn(viewOwnerLifecycleScope())

        // Runs in the view owner's lifecycle scope, so this call is made each time the view is
        // created.
        viewOwnerLifecycleScope().launch {
            accountRepo.systemNotifications(0)
        }
    }

    private fun initBottomNavigation() {
        binding.bottomNavigation.apply {
            inflateMenu(R.menu.home_menu)
            // A null tint list lets each menu icon keep its own drawable colours instead of being
            // tinted by selection state.
            itemIconTintList = null
            itemTextAppearanceActive = R.style.bottom_navigation_text_active
            itemTextAppearanceInactive = R.style.bottom_navigation_text_inactive
            labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED

            // Each branch shows its tab and sets the status bar colour for it; returning true
            // marks the tapped item as selected.
            setOnNavigationItemSelectedListener {
                when (it.itemId) {
                    R.id.live_stream -> {
                        showLiveStream()
                        setStatusBarColor(R.color.transparent)
                    }

                    R.id.play_back -> {
                        showPlayback()
                        setStatusBarColor(R.color.transparent)
                    }

                    R.id.notification -> {
                        showNotification()
                        setStatusBarColor(R.color.white)
                    }

                    R.id.menu -> {
                        showMenu()
                        setStatusBarColor(R.color.white)
                    }
                }
                true
            }
        }
        if (isLandscape()) {
            binding.bottomNavigation.hide()
        } else {
            binding.bottomNavigation.show()
        }
    }

    private fun showLiveStream() {
        selectTab(liveStreamTab)
    }

    private fun showPlayback() {
        selectTab(playbackTab)
    }

    private fun showNotification() {
        selectTab(notificationTab)
    }

    private fun showMenu() {
        selectTab(menuTab)
    }

    private fun selectTab(tab: Screen) {

        // Stored before the early return so the ViewModel always holds the last requested tab;
        // onViewCreated passes it back here to restore the tab after the view is rebuilt.
        viewModel.currentPage = tab

        val oldTabFragment = currentTabFragment
        val newTabFragment = childFragmentManager.findFragmentByTag(tab.screenKey)
        // If the chosen tab is already the visible one, there is nothing to swap, so no
        // transaction or animation runs.
        if (oldTabFragment != null && newTabFragment != null && oldTabFragment == newTabFragment) return
        childFragmentManager.beginTransaction()
            .apply {
                setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )

                // A tab's fragment is created from tab.instance only on its first selection; later
                // selections reuse the one found by tag, so its state is kept across tab switches.
                if (newTabFragment == null) {
                    add(R.id.fragment_container, tab.instance, tab.screenKey)
                }
                oldTabFragment?.apply { hide(oldTabFragment) }
                newTabFragment?.apply { show(newTabFragment) }
                // commitNow applies the change synchronously, so the next selectTab call already
                // sees the updated visibility and tags.
                commitNow()
            }
    }

    /**
     * Found by tag whether hidden or not, so the stream starts and stops even while another tab is
     * showing; it is null until the live stream tab has been added.
     */
    private val liveStreamFragment: LiveStreamFragment?
        get() = childFragmentManager.findFragmentByTag(liveStreamTab.screenKey) as? LiveStreamFragment

    override fun onResume() {
        super.onResume()
        Timber.d("onResume")
        liveStreamFragment?.startStream()
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause")
        liveStreamFragment?.stopStream()
    }

    override fun onStart() {
        super.onStart()
        Timber.d("onStart")
    }

    override fun onStop() {
        super.onStop()
        Timber.d("onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * With no visible BaseFragment, the back press is ignored.
     */
    override fun handleOnBackPressed() {
        currentTabFragment?.handleOnBackPressed()
    }
}
