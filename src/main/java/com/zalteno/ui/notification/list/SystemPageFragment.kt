/*
 * Shows system notifications in an Epoxy-driven list with pull-to-refresh and endless scrolling.
 * Each view state from the view model sets the refresh indicator, regroups the data and asks the
 * controller to rebuild. A pull calls getSystemNotification(true); scrolling calls it without
 * arguments, but only when canLoadMore allows. The controller reads the binding, so it must only
 * build while the view exists.
 */
package com.zalteno.ui.notification.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyController
import com.zalteno.R
import com.zalteno.base.extension.viewLifecycle
import com.zalteno.base.fragment.BaseFragment
import com.zalteno.base.views.RecyclerViewEndlessScroll
import com.zalteno.databinding.FragmentSystemPageBinding
import com.zalteno.base.views.loadingView
import com.zalteno.base.views.spaceView
import com.zalteno.ui.notification.list.uimodel.headerNotificationView
import com.zalteno.ui.notification.list.uimodel.noResultView
import com.zalteno.ui.notification.list.uimodel.systemNotificationView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SystemPageFragment : BaseFragment() {

    private var binding: FragmentSystemPageBinding by viewLifecycle()

    override val viewModel by viewModels<SystemPageViewModel>()

    private val controller = object : EpoxyController() {

        var data: List<SystemNotificationGroup> = emptyList()

        override fun buildModels() {
            // While the spinner shows, no models are built and the list is emptied; this depends
            // on isRefreshing being set before requestModelBuild in the state collector.
            if (binding.swipeRefreshLayout.isRefreshing) {
                return
            }
            data.forEachIndexed { groupIndex, systemNotificationGroup ->
                if (systemNotificationGroup.data.isNotEmpty()) {
                    spaceView {
                        id("spaceView $groupIndex")
                        spaceDp(16)
                    }
                    headerNotificationView {
                        id("headerNotificationView $groupIndex")
                        header(systemNotificationGroup.title)
                    }
                    systemNotificationGroup.data.forEachIndexed { dataIndex, systemNotification ->
                        systemNotificationView {
                            // Ids join group and row index, e.g. "deviceNotificationView 1 0" for
                            // the first Earlier item, so rows stay unique across groups.
                            id("deviceNotificationView $groupIndex $dataIndex")
                            systemNotification(systemNotification)
                        }
                    }
                }
            }
            // With both groups empty, or no groups at all, the no-result message replaces the
            // list.
            if (data.all { it.data.isEmpty() }) {
                noResultView {
                    id("noResultView")
                    message(
                        getString(R.string.no_system_notification)
                    )
                }
            }
            // The loading footer is appended whenever the view model reports another page, even
            // after the no-result view.
            if (viewModel.hasLoadMore()) {
                loadingView {
                    id("loadingView")
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSystemPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.getSystemNotification(true)
            }
            recyclerView.setController(controller)
            recyclerView.addOnScrollListener(object : RecyclerViewEndlessScroll() {
                override fun onLoadMore() {
                    viewModel.getSystemNotification()
                }

                // Blocks a second page request while one is still loading.
                override fun canLoadMore(): Boolean =
                    viewModel.isLoading().not() && viewModel.hasLoadMore()
            })
        }
        viewModel.viewStateFlow
            .onEach {
                binding.swipeRefreshLayout.isRefreshing = it.isRefreshing
                // Grouping uses the current time at each emission, so items only move from New to
                // Earlier when a new state arrives.
                controller.data = it.groupSystemData()
                controller.requestModelBuild()
            }.launchIn(viewOwnerLifecycleScope())
    }
}
