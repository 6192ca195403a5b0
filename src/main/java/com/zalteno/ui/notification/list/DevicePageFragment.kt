/*
 * Shows device notifications as a paged, grouped list with pull-to-refresh and endless scrolling.
 * Swipe and scroll events call the view model's getDeviceNotification, and the view state flow is
 * collected for the view's lifecycle. Each emitted state updates the refresh spinner, gives
 * grouped data to the Epoxy controller and requests a model rebuild. The controller emits a
 * spacer, header and rows for each non-empty group, an empty message when no group has rows, and a
 * trailing loading row while more pages remain.
 */
package com.zalteno.ui.notification.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyController
import com.google.gson.Gson
import com.zalteno.R
import com.zalteno.base.extension.navigateSafe
import com.zalteno.base.extension.viewLifecycle
import com.zalteno.base.fragment.BaseFragment
import com.zalteno.base.views.RecyclerViewEndlessScroll
import com.zalteno.base.views.loadingView
import com.zalteno.base.views.spaceView
import com.zalteno.databinding.FragmentDevicePageBinding
import com.zalteno.ui.notification.detail.NotificationDetailFragmentDirections
import com.zalteno.ui.notification.list.uimodel.deviceNotificationView
import com.zalteno.ui.notification.list.uimodel.headerNotificationView
import com.zalteno.ui.notification.list.uimodel.noResultView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DevicePageFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before that or after the view is destroyed.
     */
    private var binding: FragmentDevicePageBinding by viewLifecycle()

    override val viewModel by viewModels<DevicePageViewModel>()

    private val controller = DevicePageController()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDevicePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefreshLayout.apply {
            setOnRefreshListener {
                // Swipe passes true, while the scroll listener below uses the default argument.
                viewModel.getDeviceNotification(true)
            }
        }

        binding.recyclerView.apply {
            setController(controller)

            addOnScrollListener(object : RecyclerViewEndlessScroll() {
                override fun onLoadMore() {
                    viewModel.getDeviceNotification()
                }

                override fun canLoadMore(): Boolean {
                    // Blocks a new page request while one is loading or once no further page
                    // exists.
                    return !viewModel.isLoading() && viewModel.hasLoadMore()
                }
            })
        }

        viewModel.viewStateFlow.onEach {
            // Set before requesting a rebuild because buildModels reads this flag.
            binding.swipeRefreshLayout.isRefreshing = it.isRefreshing
            controller.data = it.groupDeviceData()
            controller.requestModelBuild()
        }.launchIn(viewOwnerLifecycleScope())
    }

    private inner class DevicePageController : EpoxyController() {
        var data: List<DeviceNotificationGroup> = emptyList()
        override fun buildModels() {
            // Building nothing leaves the list empty during a refresh, so the spinner is the only
            // content.
            if (binding.swipeRefreshLayout.isRefreshing) return

            data.forEachIndexed { groupIndex, group ->
                if (group.data.isNotEmpty()) {
                    spaceView {
                        // IDs combine indices so each model is unique, e.g. group 1, item 2 gives
                        // "deviceNotificationView 1 2".
                        id("spaceView $groupIndex")
                        spaceDp(16)
                    }
                    headerNotificationView {
                        id("headerNotificationView $groupIndex")
                        header(group.title)
                    }

                    group.data.forEachIndexed { itemIndex, notification ->
                        deviceNotificationView {
                            id("deviceNotificationView $groupIndex $itemIndex")
                            deviceNotification(notification)
                            onClick {
                                // The click callback's argument is serialised to JSON with Gson
                                // and passed to the detail destination.
                                navigateSafe(
                                    NotificationDetailFragmentDirections.actionGlobalNotificationDetailFragment(
                                        Gson().toJson(it)
                                    )
                                )
                            }

                            // Only a group titled exactly "New" gets the medium font and body_1
                            // colour; other rows keep the view's defaults.
                            if (group.title == "New") {
                                font(R.font.poppins_medium)
                                colorRes(R.color.body_1)
                            }
                        }
                    }
                }
            }

            // Also true for an empty data list, so the message shows before any group arrives.
            if (data.all { it.data.isEmpty() }) {
                noResultView {
                    id("noResultView")
                    message(getString(R.string.no_device_notification))
                }
            }

            // Appended last so it sits below all rows while further pages can be loaded.
            if (viewModel.hasLoadMore()) {
                loadingView { id("loadingView") }
            }
        }
    }
}
