/*
 * Shows a devices tab and a system tab above a ViewPager2 holding one page fragment for each, and
 * keeps the two in step both ways. Choosing a tab moves the pager without animation. Swiping a
 * page selects its tab through selectTab, which detaches the tab listener while it does so. The
 * selected tab's text uses the medium font and the others the regular font, set by walking the
 * TabLayout's child views.
 */
package com.zalteno.ui.notification.list

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zalteno.R
import com.zalteno.base.extension.viewLifecycle
import com.zalteno.base.fragment.BaseFragment
import com.zalteno.databinding.FragmentNotificationBinding

class NotificationFragment : BaseFragment() {

    private var binding: FragmentNotificationBinding by viewLifecycle()

    private lateinit var pageAdapter: PageAdapter

    override val viewModel: NotificationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.tabLayout.apply {
            // Clears any tabs first so exactly two exist, in the same order as the adapter's
            // pages.
            removeAllTabs()

            newTab().apply {
                text = getString(R.string.devices)
            }.also {
                addTab(it)
            }

            newTab().apply {
                text = getString(R.string.system)
            }.also {
                addTab(it)
            }


            // The first added tab is selected before the listener is attached, so its font must be
            // set by hand.
            changeTabsFont(0, R.font.poppins_medium)
            addOnTabSelectedListener(tabSelect)
        }

        setupViewPager()
    }

    private fun setupViewPager() {
        binding.viewPager.apply {
            pageAdapter = PageAdapter()
            adapter = pageAdapter
            registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            selectTab(binding.tabLayout, position)
        }
    }

    private val tabSelect = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // false jumps straight to the page, with no scroll animation.
            binding.viewPager.setCurrentItem(tab.position, false)
            // onTabUnselected has already reset the previous tab, so only the new one needs
            // setting.
            changeTabsFont(tab.position, R.font.poppins_medium)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let { changeTabsFont(it.position, R.font.poppins_regular) }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }


    private fun changeTabsFont(position: Int, @FontRes font: Int) {
        // Relies on the TabLayout's first child holding one view per tab; position must be an
        // existing tab index, or the cast fails on null.
        val vg = binding.tabLayout.getChildAt(0) as ViewGroup
        val vgTab = vg.getChildAt(position) as ViewGroup
        val tabChildCount = vgTab.childCount
        for (i in 0 until tabChildCount) {
            val tabViewChild = vgTab.getChildAt(i)

            if (tabViewChild is TextView) {
                // Only TextView children change font; any icon views are skipped.
                tabViewChild.setTypeface(ResourcesCompat.getFont(requireContext(), font), Typeface.NORMAL)
            }
        }
    }

    private fun selectTab(tabLayout: TabLayout, position: Int) {
        // Detached while selecting so onTabSelected does not call setCurrentItem back on the
        // pager; the fonts it would set are set here instead.
        tabLayout.removeOnTabSelectedListener(tabSelect)
        // The old tab is reset here because the detached listener won't get onTabUnselected.
        changeTabsFont(tabLayout.selectedTabPosition, R.font.poppins_regular)
        tabLayout.getTabAt(position)?.select()
        changeTabsFont(position, R.font.poppins_medium)
        tabLayout.addOnTabSelectedListener(tabSelect)
    }

    inner class PageAdapter : FragmentStateAdapter(this@NotificationFragment) {

        /**
         * Order must match the tabs: 0 is devices, 1 is system. Each read builds new pages, so
         * createFragment hands the pager a new fragment every time, as it must.
         */
        private val fragments get() = listOf<BaseFragment>(
            DevicePageFragment(),
            SystemPageFragment()
        )

        /**
         * Two pages, matching the two tabs added in onViewCreated.
         */
        override fun getItemCount() = fragments.size

        override fun createFragment(position: Int) = fragments[position]
    }
}
