/*
 * Holds the live-stream screen's state: a grid of cached device streams, one selected stream and a
 * paged list of devices from the server. Two observable properties, viewState and deviceViewState,
 * push every assignment into StateFlows that the UI collects. Stream rows are not set directly:
 * changes are written through accountRepo.updateDeviceStream or addDeviceStream, come back through
 * allDeviceStreamCache into _allDeviceFlow, and then into viewState. Device details are fetched in
 * parallel per row. A cancellable loop, started by refreshIfExpiredTime and ended by
 * stopRefreshIfExpiredTime, re-fetches details every 30 seconds for devices that report needing
 * it.
 */
package com.zalteno.ui.livestream

import android.content.res.Configuration
import androidx.lifecycle.viewModelScope
import com.zalteno.base.network.Result
import com.zalteno.base.viewmodel.BaseViewModel
import com.zalteno.data.model.DeviceDetailResponse
import com.zalteno.data.model.ResponseAccountStats
import com.zalteno.data.repo.AccountRepo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class LiveStreamViewModel @Inject constructor(
    private val accountRepo: AccountRepo,
) : BaseViewModel() {
    /**
     * Holds the latest cached rows after reconciliation with the previous list; the periodic
     * refresh loop reads its current value on each pass.
     */
    private val _allDeviceFlow = MutableStateFlow<List<DeviceStream>>(emptyList())
    val allDeviceFlow: Flow<List<DeviceStream?>> = _allDeviceFlow.asStateFlow().filterNotNull()

    /**
     * state view
     */
    private val _viewStateFlow = MutableStateFlow(LiveStreamViewState())
    val viewStateFlow: Flow<LiveStreamViewState> = _viewStateFlow.asStateFlow()

    /**
     * Every assignment publishes the new state and recomputes the play flag, so state changes must
     * be made by copying and reassigning, not by mutating fields. Declaring _isDeviceSelectedPlay
     * below is fine, because the observer does not run for the initial value.
     */
    private var viewState by Delegates.observable(LiveStreamViewState()) { _, _, newState ->
        _viewStateFlow.value = newState
        // A missing selection or a missing exoHelper both give false.
        _isDeviceSelectedPlay.value = newState.deviceSelected?.exoHelper?.isPlay == true
    }

    private val _isDeviceSelectedPlay = MutableStateFlow<Boolean>(false)
    val isDeviceSelectedPlay: StateFlow<Boolean> = _isDeviceSelectedPlay.asStateFlow()

    init {
        Timber.d("init viewModel")
        _allDeviceFlow.onEach { list ->
            Timber.d("refresh devices")
            list.forEach {
                Timber.d("${it?.id}   ${it?.device?.deviceDetail?.deviceLiveStream?.playlistUrl}")
            }
            // Each cache emission replaces the device list shown in viewState, and the selection
            // moves to the row of the same id, so the controls act on the stream the grid binds.
            viewState = viewState.copy(devices = list, deviceSelected = list.find { it.id == viewState.deviceSelected?.id })
        }.launchIn(viewModelScope)

        accountRepo.allDeviceStreamCache()
            .onEach { list ->
                // Rows that did not change keep their instance, and so the player the grid bound to it.
                _allDeviceFlow.value = list.map { row -> _allDeviceFlow.value.find { it == row } ?: row }
            }
            .launchIn(viewModelScope)
        // The repository flow and the one-shot accountStats call both write accountStat, so
        // whichever arrives last is shown.
        accountRepo.accountStatStateFlow
            .onEach {
                viewState = viewState.copy(accountStat = it)
            }
            .launchIn(viewModelScope)
    }

    private val _progressLoading = MutableStateFlow(false)
    val progressLoading = _progressLoading.asStateFlow().filterNotNull()

    /**
     * The flag is set at once so the control responds immediately, while setPlay runs in a
     * coroutine. Any later viewState assignment recomputes the flag from exoHelper.isPlay and can
     * overwrite this value.
     */
    fun updateDeviceSelectedPlay(isPlay: Boolean) {
        _isDeviceSelectedPlay.value = isPlay
        viewModelScope.launch { viewState.deviceSelected?.exoHelper?.setPlay(isPlay) }
    }

    /**
     * get view state
     */
    fun viewState() = viewState

    private var testStreamUrl = "https://moctobpltc-i.akamaihd.net/hls/live/571329/eight/playlist.m3u8"

    /**
     * device view state
     */
    private val _deviceViewStateFlow = MutableStateFlow(DeviceViewState())
    val deviceViewStateFlow = _deviceViewStateFlow.asStateFlow()

    private var deviceViewState by Delegates.observable(DeviceViewState()) { _, _, newState ->
        _deviceViewStateFlow.value = newState
    }

    //cache device view state
    private var templeDeviceViewState = deviceViewState.copy()

    //job that periodically refreshes devices needing a refresh
    private var refreshTokenJob: Job? = null

    /**
     * This block comes after the deviceViewState declarations because initializers run in
     * declaration order, and the load assigns deviceViewState, whose observer writes
     * _deviceViewStateFlow.
     */
    init {
        getAllDeviceRemote(true)
    }

    /**
     * check if load more
     */
    fun hasLoadMore() = deviceViewState.hasLoadMore

    /**
     * check if loading
     */
    fun isLoading() = deviceViewState.isLoadingMore

    /**
     * load account stats
     */

    fun accountStats() = viewModelScope.launch {
        val result = accountRepo.accountStats()
        when (result) {
            is Result.Failure -> {

            }

            is Result.Value -> {
                // A failed call leaves accountStat unchanged.
                val value = result.value as ResponseAccountStats
                viewState = viewState.copy(accountStat = value.data)
            }
        }
    }

    /**
     * Pages are one-based. For example, a refresh requests page 1; with lastPage 3, hasLoadMore
     * becomes true and nextPage becomes 2. Later calls request page 2 and then page 3, where 3 < 3
     * gives hasLoadMore false. When meta is missing, lastPage defaults to 1, so no further page is
     * offered.
     */
    fun getAllDeviceRemote(isRefresh: Boolean = false) {
        viewModelScope.launch(Dispatchers.Default) {
            templeDeviceViewState = deviceViewState.copy()
            // During a refresh hasLoadMore is forced to false, so a load-more cannot start
            // alongside it.
            deviceViewState = deviceViewState.copy(
                isRefreshing = isRefresh,
                isLoadingMore = true,
                hasLoadMore = if (isRefresh) false else deviceViewState.hasLoadMore
            )

            val nextPage = if (isRefresh) 1 else deviceViewState.nextPage

            when (val deviceResult = accountRepo.allDevice(nextPage)) {
                is Result.Failure -> {
                    // The attempted page is kept as nextPage, so a later non-refresh call asks for
                    // the same page again. hasLoadMore is still turned off.
                    deviceViewState = deviceViewState.copy(
                        nextPage = nextPage,
                        isRefreshing = false,
                        isLoadingMore = false,
                        hasLoadMore = false
                    )
                }

                is Result.Value -> {
                    val response = deviceResult.value
                    val results = response.data?.filterNotNull() ?: emptyList()
                    // Detail requests run concurrently as children of this coroutine, and awaitAll
                    // waits for every one. Each success writes into the device object in place; a
                    // failure leaves that device's deviceDetail as it was.
                    results.map { device ->
                        async {
                            when (val deviceDetailResult = accountRepo.deviceDetail(device.id)) {
                                is Result.Failure -> {

                                }

                                is Result.Value -> {
                                    val value = deviceDetailResult.value
                                    device.deviceDetail = value.data
                                }
                            }
                        }
                    }.awaitAll()

                    val lastPage = response.meta?.lastPage ?: 1
                    val hasLoadMore = nextPage < lastPage

                    // The list is read when the request finishes, not when it started. A refresh
                    // discards it, while a page load appends the new results to it.
                    val currentDeviceList = deviceViewState.data.toMutableList()
                    if (isRefresh) {
                        currentDeviceList.clear()
                    }
                    currentDeviceList.addAll(results)
                    deviceViewState = deviceViewState.copy(
                        nextPage = nextPage + 1,
                        isRefreshing = false,
                        isLoadingMore = false,
                        hasLoadMore = hasLoadMore,
                        data = currentDeviceList
                    )
                }
            }
        }
    }

    /**
     * Reads and writes go through viewState, so setting a value republishes the whole state.
     */
    var deviceDragging: DeviceStream?
        get() = viewState.deviceDragging
        set(value) {
            viewState = viewState.copy(deviceDragging = value)
        }
    val deviceSelected
        get() = viewState.deviceSelected

    /**
     * Passing null clears the selection, which also turns the play flag off through the viewState
     * observer.
     */
    fun updateDeviceSelected(device: DeviceStream?) {
        viewState = viewState.copy(deviceSelected = device)
    }

    fun updateSpanCount(spanCount: Int) {
        viewState = viewState.copy(spanCountO = spanCount)
    }

    fun updateScreenOrientation(currentScreenOrientation: Int) {
        viewState = viewState.copy(orientation = currentScreenOrientation)
    }

    /**
     * The player is released right away. The slot is then cleared by writing a copy with device
     * set to null; the grid picks this up through the cache emission. deviceSelected is read again
     * inside the coroutine, so it acts on whatever is selected when the coroutine runs.
     */
    fun removeDevice() {
        deviceSelected?.onRelease()
        viewModelScope.launch(Dispatchers.Default) {
            val device = deviceSelected?.copy(device = null)
            device?.let {
                accountRepo.updateDeviceStream(it)
                updateDeviceSelected(null)
            }
        }
    }

    fun updateLandscapeShowUI(showUI: Boolean) {
        viewState = viewState.copy(landscapeShowUI = showUI)
    }


    /**
     * Single-device mode always pairs with landscape and grid mode with portrait, so orientation
     * and singleDevice change together.
     */
    fun updateStateSingleDevice(isSingleDevice: Boolean) {
        val orientation = if (isSingleDevice) {
            Configuration.ORIENTATION_LANDSCAPE
        } else {
            Configuration.ORIENTATION_PORTRAIT
        }
        viewState = viewState.copy(orientation = orientation, singleDevice = isSingleDevice)
    }

    /**
     * Works on one snapshot of the cache taken with first(). Rows without a device are skipped.
     * For the others, the fetched detail is written into the device in place and the row is saved
     * back, even if the fetch failed. isLoading goes false only after every row finishes.
     */
    fun refreshAllDevice() {
        viewModelScope.launch {
            viewState = viewState.copy(isLoading = true)
            val devices = accountRepo.allDeviceStreamCache().first()
            devices.map { deviceStream ->
                async {
                    deviceStream?.device?.let { device ->
                        when (val deviceDetailResult =
                            accountRepo.deviceDetail(device.id)) {
                            is Result.Failure -> {

                            }

                            is Result.Value -> {
                                val value =
                                    deviceDetailResult.value
                                device.deviceDetail = value.data
                            }
                        }
                        accountRepo.updateDeviceStream(deviceStream)
                    }
                }
            }.awaitAll()
            viewState = viewState.copy(isLoading = false)
        }
    }

    fun addDevice(deviceStream: DeviceStream?) {
        viewModelScope.launch {
            deviceStream?.let {
                //remove if device exist
                val dbDeviceStreams = accountRepo.allDeviceStreamCache().first()
                // Because the ids are compared with ?., a new stream without a device also matches
                // every cached row whose device is null.
                val similarOldDevice = dbDeviceStreams.filter {
                    it != null && it.device?.id == deviceStream.device?.id
                }
                // Each matching old row is released and emptied, and it is deselected if it was
                // selected, so one device never occupies two slots.
                similarOldDevice.forEach { old ->
                    if (old == deviceSelected) {
                        updateDeviceSelected(null)
                    }
                    old?.onRelease()
                    val otherDevice = old!!.copy(device = null)
                    accountRepo.updateDeviceStream(otherDevice)
                }

                //add new Device
                accountRepo.addDeviceStream(it)
                when (val deviceDetailResult = accountRepo.deviceDetail(deviceStream.device?.id)) {
                    is Result.Failure -> {}
                    is Result.Value -> {
                        val value =
                            deviceDetailResult.value
                        val newDeviceStream = it.copy(device = it.device?.copy(deviceDetail = value.data))
                        accountRepo.updateDeviceStream(newDeviceStream)
                    }
                }
            }
        }
    }

    /**
     * The previous job is cancelled first, so only one loop runs at a time. Each pass checks every
     * cached row, fetches details one after another for devices whose isNeedRefresh is true, and
     * saves an updated copy. The loop stops only when it is cancelled, here or with
     * viewModelScope; delay is where cancellation takes effect.
     */
    fun refreshIfExpiredTime() {
        refreshTokenJob?.cancel()
        refreshTokenJob = viewModelScope.launch(Dispatchers.Default) {
            while (true) {
                Timber.d("refreshIfExpiredTime")
                _allDeviceFlow.value.forEach { deviceStream ->
                    deviceStream?.device?.let { device ->
                        if(device.isNeedRefresh()) {
                            Timber.d("is refreshing")
                            when (val deviceDetailResult = accountRepo.deviceDetail(device.id)) {
                                is Result.Failure -> {}
                                is Result.Value -> {
                                    val value = deviceDetailResult.value as DeviceDetailResponse
                                    val newDevice = deviceStream.copy(device = device.copy(deviceDetail = value.data))
                                    accountRepo.updateDeviceStream(newDevice)
                                }
                            }
                        }
                    }
                }
                // Passes start 30 seconds after the previous pass finishes, so slow requests push
                // the next pass later.
                delay(TimeUnit.SECONDS.toMillis(30L))
            }
        }
    }

    fun stopRefreshIfExpiredTime() {
        refreshTokenJob?.cancel()
    }

    var runAfterExitDrag: (() -> Unit)? = null
}
