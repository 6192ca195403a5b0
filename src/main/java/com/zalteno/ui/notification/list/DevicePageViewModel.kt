/*
 * Loads device notifications page by page from the account repository and publishes the screen
 * state through viewStateFlow. Each request snapshots the state into templeViewState, marks
 * loading, then fetches the page. On success it stores the new paging flags in templeViewState and
 * writes the list to the repository. The repository flow, collected in init, publishes each list
 * it emits together with templeViewState. Empty pages and failures are published directly instead.
 */
package com.zalteno.ui.notification.list

import androidx.lifecycle.viewModelScope
import com.zalteno.base.viewmodel.BaseViewModel
import com.zalteno.data.repo.AccountRepo
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DevicePageViewModel @Inject constructor(
    private val accountRepo: AccountRepo,
) : BaseViewModel() {

    internal val _viewStateFlow = MutableStateFlow(DeviceNotificationViewState())
    val viewStateFlow = _viewStateFlow.asStateFlow()

    /**
     * Every assignment pushes the new value into _viewStateFlow, so all state changes here go
     * through viewState.
     */
    private var viewState: DeviceNotificationViewState by Delegates.observable(DeviceNotificationViewState()) { _, _, newValue ->
        _viewStateFlow.value = newValue
    }

    // State applied together with the list whenever the repository flow emits
    private var templeViewState = viewState.copy()

    init {
        // Page 1 is requested before the flow is collected.
        getDeviceNotification(isRefresh = true)

        accountRepo.allDeviceNotificationFlow()
            .filterNotNull()
            .onEach {
                // Only data comes from the emission; every other field comes from templeViewState,
                // not from the current viewState.
                viewState = templeViewState.copy(data = it.toMutableList())
            }
            .launchIn(viewModelScope)
    }

    fun hasLoadMore() = viewState.hasLoadMore

    fun isLoading() = viewState.isLoadingMore

    fun getDeviceNotification(isRefresh: Boolean = false) {
        viewModelScope.launch {
            // Snapshot taken before the loading flags are set, so an emission during the request
            // shows the earlier flags.
            templeViewState = viewState.copy()

            viewState = viewState.copy(
                isRefreshing = isRefresh,
                isLoadingMore = true,
                hasLoadMore = if (isRefresh) false else viewState.hasLoadMore
            )

            // A refresh always asks for page 1; with nextPage 3, loading more asks for page 3.
            val page = if (isRefresh) 1 else viewState.nextPage

            accountRepo.deviceNotification(page).onSuccess {
                // Without meta the last page counts as 1, so hasMore is false; page 2 of 5 gives
                // true, and page 5 of 5 gives false.
                val lastPage = it.meta?.lastPage ?: 1
                val hasMore = page < lastPage

                val list = it.data.orEmpty()

                // Set before addDeviceNotification, so a flow emission after the write carries
                // these flags.
                templeViewState = viewState.copy(
                    nextPage = page + 1,
                    isRefreshing = false,
                    isLoadingMore = false,
                    hasLoadMore = hasMore
                )
                accountRepo.addDeviceNotification(list, isRefresh)

                // An empty page is published here, and nextPage stays at the requested page with
                // paging stopped.
                if (list.isEmpty()) {
                    viewState = viewState.copy(
                        nextPage = page,
                        isRefreshing = false,
                        isLoadingMore = false,
                        hasLoadMore = false
                    )
                }
            }.onFailure {
                viewState = viewState.copy(
                    nextPage = page,
                    isRefreshing = false,
                    isLoadingMore = false,
                    hasLoadMore = false
                )
                // The state is reset before the error is passed on.
                emitError(it)
            }
        }
    }
}
