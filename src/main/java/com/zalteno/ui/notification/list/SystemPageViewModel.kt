/*
 * Loads system notifications page by page and exposes the screen state as a StateFlow. Each
 * request updates the loading flags on viewState and then hands the fetched messages to the
 * repository. The list itself reaches the screen only through the repository's notification flow,
 * whose emissions are merged into templeViewState. Every assignment to viewState is pushed into
 * _viewStateFlow by the observable delegate, so state changes must assign a new copy rather than
 * mutate it.
 */
package com.zalteno.ui.notification.list

import androidx.lifecycle.viewModelScope
import com.zalteno.base.network.Result
import com.zalteno.base.viewmodel.BaseViewModel
import com.zalteno.data.repo.AccountRepo
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SystemPageViewModel @Inject constructor(
    private val accountRepo: AccountRepo
) : BaseViewModel() {

    private val _viewStateFlow: MutableStateFlow<SystemNotificationViewState> =
        MutableStateFlow(SystemNotificationViewState())
    val viewStateFlow: StateFlow<SystemNotificationViewState> = _viewStateFlow.asStateFlow()

    private var viewState: SystemNotificationViewState by Delegates.observable(
        SystemNotificationViewState()
    ) { _, _, newValue ->
        _viewStateFlow.value = newValue
    }

    // State that notifications coming from the repository are merged into
    private var templeViewState = viewState.copy()

    init {

        getSystemNotification(isRefresh = true)

        // Each non-null emission replaces data and takes every other field from templeViewState,
        // so paging flags set there after a successful load become visible only on the next
        // emission.
        accountRepo.allSystemNotificationFlow()
            .filterNotNull()
            .onEach { messages ->
                viewState =
                    templeViewState.copy(
                        data = messages.toMutableList()
                    )
            }.launchIn(viewModelScope)

    }

    /**
     * Reads viewState, not templeViewState, so after a non-empty page it keeps the old value until
     * the repository flow emits.
     */
    fun hasLoadMore() = viewState.hasLoadMore

    fun isLoading() = viewState.isLoadingMore

    fun getSystemNotification(isRefresh: Boolean = false) {
        viewModelScope.launch {

            // The snapshot is taken before the loading flags are set, so an emission during the
            // request restores the flags from before the call.
            templeViewState = viewState.copy()

            viewState = viewState.copy(
                isRefreshing = isRefresh,
                isLoadingMore = true,
                hasLoadMore = if (isRefresh) false else viewState.hasLoadMore
            )

            val page = if (isRefresh) 1 else viewState.nextPage

            when (val result = accountRepo.systemNotifications(page)) {

                is Result.Value -> {

                    val lastPage = result.value.meta?.lastPage ?: 1

                    // Example: page 2 with lastPage 3 gives true, and page 3 gives false; missing
                    // meta means lastPage 1, so paging stops after page 1.
                    val hasLoadMore = page < lastPage

                    val messages = result.value.data ?: emptyList()

                    templeViewState = viewState.copy(
                        isLoadingMore = false,
                        nextPage = page + 1,
                        isRefreshing = false,
                        hasLoadMore = hasLoadMore
                    )

                    accountRepo.addSystemNotification(messages, isRefresh)

                    // An empty page sets the final flags directly on viewState instead of waiting
                    // for templeViewState to be merged in.
                    if (messages.isEmpty()) {
                        viewState = viewState.copy(
                            isLoadingMore = false,
                            hasLoadMore = false,
                            isRefreshing = false,
                            nextPage = page
                        )
                    }
                }

                is Result.Failure -> {
                    viewState = viewState.copy(
                        isLoadingMore = false,
                        hasLoadMore = false,
                        isRefreshing = false,
                        nextPage = page
                    )
                    // The error is emitted after the flags are reset, so the screen has already
                    // left its loading state.
                    emitError(result.error)
                }
            }

        }
    }


}
