/*
 * Keeps the playback grid's device slots in sync with a cached list from AccountRepo and drives
 * one shared timeline clock, counted in seconds, that every slot's player follows. Cache emissions
 * pass through keepPlayers into _allDeviceFlow, and each change there is folded into viewState
 * together with a recomputed maxTime. A loop started at construction calls refreshTimeline about
 * once per second divided by the speed. Each tick reads the grid's list through the callback given
 * to setPlaybackData, advances _currentDurationFlow by one, stores each slot's current playback
 * item and resyncs lagging players. Until setPlaybackData is called, the default callback returns
 * an empty list and every tick returns early.
 */
package com.zalteno.ui.playback.play

import android.content.res.Configuration
import androidx.lifecycle.viewModelScope
import com.zalteno.base.network.Result
import com.zalteno.base.viewmodel.BaseViewModel
import com.zalteno.data.SharedPreferenceManager
import com.zalteno.data.model.PlaybackItem
import com.zalteno.data.model.RequestRecordingPlayback
import com.zalteno.data.repo.AccountRepo
import com.zalteno.ui.livestream.DeviceViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class PlaybackViewModel @Inject constructor(
    internal val accountRepo: AccountRepo,
    internal val sharedPreferenceManager: SharedPreferenceManager
) : BaseViewModel() {
    private val _allDeviceFlow = MutableStateFlow(listOf<DevicePlayback>())
    val allDeviceFlow = _allDeviceFlow.asStateFlow()
    internal val _viewStateFlow = MutableStateFlow(PlaybackViewState())
    val viewStateFlow: Flow<PlaybackViewState> = _viewStateFlow.asStateFlow()
    /**
     * Every assignment publishes the new state to _viewStateFlow. Callers read the current value,
     * copy it with one field changed, and assign it back.
     */
    internal var viewState by Delegates.observable(PlaybackViewState()) { _, _, new ->
        _viewStateFlow.value = new
    }

    fun viewState() = viewState

    /**
     * Timeline position in seconds. It is turned into a LocalTime with secondToLocalTime and
     * compared against each item's start and end times.
     */
    private val _currentDurationFlow = MutableStateFlow(0L)
    val currentDurationFlow = _currentDurationFlow.asStateFlow()

    init {
        accountRepo.accountStatStateFlow.onEach {
            viewState = viewState.copy(accountStat = it)
        }.launchIn(viewModelScope)
    }

    private val _progressLoading = MutableStateFlow(false)
    val progressLoading = _progressLoading.asStateFlow().filterNotNull()
    internal val _viewDataStateFlow = MutableStateFlow(DeviceViewState())
    val deviceViewStateFlow = _viewDataStateFlow.asStateFlow()
    internal var deviceViewState: DeviceViewState by Delegates.observable(DeviceViewState()) { _, _, newState ->
        _viewDataStateFlow.value = newState
    }
    /**
     * Copied once from the initial deviceViewState at construction. Later assignments to
     * deviceViewState do not change it.
     */
    internal var templeDeviceViewState: DeviceViewState = deviceViewState.copy()

    /**
     * Play state and speed that resyncs push into players whose state differs. The speed also sets
     * the tick interval.
     */
    private val _playFlow = MutableStateFlow(true)
    val playFlow = _playFlow.asStateFlow()
    private val _speedFlow = MutableStateFlow(1f)
    val speedFlow = _speedFlow.asStateFlow()


    /**
     * Set while changeDuration runs, so ticks return early instead of racing the seek.
     */
    private var isStopTimeline = false

    private var getPlaybackData: CallBackFollow<List<DevicePlayback>> = { listOf() }

    /**
     * Runs at construction, so the remote fetch and the timeline loop start before init() is
     * called. The loop lives until viewModelScope is cancelled.
     */
    init {
        getAllDeviceRemote(true)
        startRefreshTimeline()
    }

    /**
     * Each call launches another pair of collectors. The first folds slot changes into viewState;
     * the second feeds cache emissions into _allDeviceFlow.
     */
    fun init() {
        Timber.d("init viewModel")

        _allDeviceFlow.onEach {
            Timber.d("refresh devices")
            it.forEach { device ->
                Timber.d("${device?.id}   ${device?.device?.playbackItem?.url}   endtime: ${viewState.maxTime}")
            }
            // When no slot holds a device, the clock goes back to 0, so the next device added
            // starts at the beginning of the timeline.
            if (it.filter { it?.device != null }.isEmpty()) {
                Timber.d("refresh _currentDurationFlow ${it.filter { it?.device != null }.size}")
                _currentDurationFlow.value = 0
            }
            // maxTime is recomputed on each emission, so the timeline length follows the latest
            // recording end among the slots.
            viewState = viewState.copy(devices = it, maxTime = findMaxTime())
        }.launchIn(viewModelScope)

        accountRepo.allDevicePlaybackCache().onEach { list ->
            _allDeviceFlow.value = list.keepPlayers().toMutableList()
        }.launchIn(viewModelScope)

        refreshAllDevice()
    }

    /**
     * Room hands out new rows on every change. A slot whose row is unchanged keeps the player of
     * its previous row; a changed slot starts a new player, and the previous one is released.
     */
    private fun List<DevicePlayback>.keepPlayers() = onEach { row ->
        val old = _allDeviceFlow.value.firstOrNull { it.id == row.id } ?: return@onEach
        // Rows are matched by id. A row with no match in the current list keeps the player it was
        // created with.
        if (DevicePlayback.DIFF_CALLBACK.areContentsTheSame(old, row)) row.exoHelper = old.exoHelper else old.onRelease()
    }

    /**
     * Reads the cache once and publishes it through the same keepPlayers step, without waiting for
     * the next emission.
     */
    fun refreshAllDevice() {
        viewModelScope.launch(Dispatchers.Default) {
            val list = accountRepo.allDevicePlaybackCache().first().keepPlayers().toMutableList()
            _allDeviceFlow.value = list
        }
    }

    /**
     * Clears the first slot that already holds the same device, then inserts the new row. It then
     * fetches that device's recordings and rewrites the row with the result.
     */
    fun addDevice(device: DevicePlayback?) {
        viewModelScope.launch {
            device ?: return@launch
            val allDevice = accountRepo.allDevicePlaybackCache().first()
            val oldDevice = allDevice.firstOrNull { it?.device?.id == device.device?.id }
            if (oldDevice != null) {
                // Deselects before releasing, so the selection never points at a released player.
                updateDeviceSelected(null)
                oldDevice.onRelease()
                accountRepo.updateDevicePlayback(oldDevice.copy(device = null))
            }
            accountRepo.addDevicePlayback(device.copy())
            val requestRecordingPlayback =
                sharedPreferenceManager.getObject("KEY_PLAYBACK_DURATION", RequestRecordingPlayback::class.java)!!
            val response =
                accountRepo.recordingPlayback(device.device?.id, requestRecordingPlayback)
            if (response is Result.Value) {
                val data = response.value.data
                val playbackItem = data?.playback?.findPlaybackItem()
                val deviceCopy = device.device?.copy(
                    recordingPlayback = data,
                    playbackItem = playbackItem
                )
                accountRepo.updateDevicePlayback(device.copy(device = deviceCopy))
            } else {
                val deviceCopy = device.device?.copy(recordingPlayback = null, playbackItem = null)
                accountRepo.updateDevicePlayback(device.copy(device = deviceCopy))
            }
        }
    }

    fun hasLoadMore() = deviceViewState.hasLoadMore
    fun isLoading() = deviceViewState.isLoadingMore

    fun getAllDeviceRemote(isRefresh: Boolean = false) {
        // Hands the work to the overload that takes the coroutine scope, running on
        // Dispatchers.Default.
        viewModelScope.launch(Dispatchers.Default) { getAllDeviceRemote(this, isRefresh) }
    }

    fun updateDeviceSelected(device: DevicePlayback?) {
        viewState = viewState.copy(deviceSelected = device)
    }

    fun getDeviceSelected() = viewState.deviceSelected
    fun getDeviceDragging() = viewState.deviceDragging

    fun setDeviceDragging(device: DevicePlayback?) {
        viewState = viewState.copy(deviceDragging = device)
    }

    fun updateSpanCount(count: Int) {
        viewState = viewState.copy(spanCountO = count)
    }

    fun updateScreenOrientation(currentScreenOrientation: Int) {
        viewState = viewState.copy(orientation = currentScreenOrientation)
    }

    var runAfterExitDrag: (() -> Unit)? = null

    /**
     * Releases the player right away; the row is rewritten with device = null rather than removed,
     * so the slot itself stays.
     */
    fun removeDevice() {
        getDeviceSelected()?.onRelease()
        viewModelScope.launch(Dispatchers.Default) {
            val deviceCopy = getDeviceSelected()?.copy(device = null)
            if (deviceCopy != null) {
                viewState = viewState.copy(deviceSelected = null)
                accountRepo.updateDevicePlayback(deviceCopy)
            }
        }
    }

    fun updateLandscapeShowUI(showUI: Boolean) {
        viewState = viewState.copy(landscapeShowUI = showUI)
    }

    fun updateStateSingleDevice(isSingle: Boolean) {
        // Entering single-device mode forces landscape; leaving it forces portrait.
        viewState =
            viewState.copy(singleDevice = isSingle, orientation = if (isSingle) Configuration.ORIENTATION_LANDSCAPE else Configuration.ORIENTATION_PORTRAIT)

    }

    /**
     * Failed results leave accountStat as it is. The collector in the first init block also writes
     * this field.
     */
    fun accountStats() = viewModelScope.launch {
        when (val result = accountRepo.accountStats()) {
            is Result.Value -> {
                viewState = viewState.copy(accountStat = result.value.data)
            }
            else -> {}
        }
    }

    private var job: Job? = null
    /**
     * Cancelling the previous job keeps at most one poll loop running. Every 30 seconds, each slot
     * whose device reports isNeedRefreshPlayback gets its recordings fetched again.
     */
    fun refreshIfExpiredTime() {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.Default) {
            while (true) {
                Timber.d("refreshIfExpiredTime")
                _allDeviceFlow.value?.forEach { device ->
                    val playbackDevice = device?.device
                    if (playbackDevice != null && playbackDevice.isNeedRefreshPlayback()) {
                        Timber.d("is refreshing")
                        val requestRecordingPlayback =
                            sharedPreferenceManager.getObject("KEY_PLAYBACK_DURATION", RequestRecordingPlayback::class.java)!!
                        val response =
                            accountRepo.recordingPlayback(
                                playbackDevice.id,
                                requestRecordingPlayback
                            )
                        if (response is Result.Value) {
                            val data = response.value.data
                            val playbackItem = data?.playback?.findPlaybackItem()
                            val itemCopy = device.copy(
                                device = playbackDevice.copy(
                                    recordingPlayback = data,
                                    playbackItem = playbackItem
                                )
                            )
                            accountRepo.updateDevicePlayback(itemCopy)
                        } else {
                            val deviceCopy =
                                device.copy(device = playbackDevice.copy(recordingPlayback = null))
                            accountRepo.updateDevicePlayback(deviceCopy)
                        }
                    }
                }
                delay(TimeUnit.SECONDS.toMillis(30))
            }
        }
    }

    fun stopRefreshIfExpiredTime() {
        job?.cancel()
    }

    private fun startRefreshTimeline() {
        viewModelScope.launch(Dispatchers.IO) {
            refreshTimeline()
            while (true) {
                // Integer division of 1000 by the speed: 1x ticks every 1000 ms, 4x every 250 ms,
                // and 16x every 62 ms. Each tick advances the clock one second.
                delay(1000.toLong() / _speedFlow.value.toLong())
                refreshTimeline()
            }
        }
    }

    suspend fun refreshTimeline() {
        // The grid's list belongs to the main thread.
        val list = withContext(Dispatchers.Main) { getPlaybackData.invoke() }
        // A slot counts as started once its device has recordingPlayback, whether or not the
        // current second falls inside a recording.
        val startedList = list.filter { it.device?.recordingPlayback != null }
        val isAllPause = withContext(Dispatchers.Main) {
            allPaused(startedList)
        }
        val allIsNoRecord = withContext(Dispatchers.Main) {
            startedList.all { it.device?.playbackItem == null }
        }
        // When every started slot has no item for the current second, the clock keeps running even
        // if paused, so it can cross gaps between recordings. Otherwise it stops when all slots
        // are paused or when no player is ready or ended.
        if (isStopTimeline || startedList.isEmpty() || (!allIsNoRecord && (isAllPause || startedList.none { it.exoHelper.isReady() || it.exoHelper.isEnd() }))) return
        val newDuration = _currentDurationFlow.value + 1
        startedList.forEach { device ->
            val item = device.device?.recordingPlayback?.playback?.findPlaybackItem()
            val itemCopy = device.copy(
                device = device.device?.copy(
                    playbackItem = item
                )
            )
            // Each started slot is rewritten every tick, even when the item is null, so a slot
            // that leaves its recording's range loses its item.
            accountRepo.updateDevicePlayback(itemCopy)
            if (item == null) return@forEach
            newDuration.toInt().secondToLocalTime()
            // Offset inside the item. If newDuration is 3605 and item.startLocalTime().seconds is
            // 3600, the player should be at 5. Only a player that lags is moved; one running ahead
            // is left alone.
            val durationOfDevice =
                newDuration - item.startLocalTime().seconds
            // Resync the player only when it lags more than 2.5s behind the timeline
            if (durationOfDevice - device.exoHelper.getCurrentDuration() > 2.5) {
                device.exoHelper.setDuration(durationOfDevice)
                if (_speedFlow.value != device.exoHelper.speed) {
                    device.exoHelper.changeSpeed(_speedFlow.value)
                }
                if (_playFlow.value != device.exoHelper.isPlay) {
                    device.exoHelper.setPlay(_playFlow.value)
                }
            }
        }
        // Published only after the loop, so findPlaybackItem inside the loop still reads the old
        // value, and its "+1" lands on the same second as newDuration. A jump made by
        // changeDuration meanwhile is kept: the tick publishes only over the value it read.
        _currentDurationFlow.compareAndSet(newDuration - 1, newDuration)
    }

    /**
     * Uses the default second, the one after the current clock value.
     */
    internal fun findPlaybackItem(playbackModels: List<PlaybackItem>) = playbackModels.findPlaybackItem()

    /**
     * Item ranges are inclusive at both ends, and with overlapping items the earlier one in the
     * list wins. An empty list gives null.
     */
    private fun List<PlaybackItem>.findPlaybackItem(newItemDuration: Long = _currentDurationFlow.value + 1): PlaybackItem? {
        // Looks up the item for the given second; by default the next one, matching the
        // newDuration that refreshTimeline computes before publishing it.
        return this.firstOrNull {
            (newItemDuration).toInt().secondToLocalTime() in it.startLocalTime().rangeTo(
                it.endLocalTime()
            )
        }
    }

    /**
     * Seeks to the exact second passed in, not the next one, and leaves play state and speed as
     * they are. The callback runs on the caller's thread, while refreshTimeline reads it on the
     * main thread.
     */
    suspend fun changeDuration(newDuration: Long) {
        isStopTimeline = true
        _currentDurationFlow.value = newDuration
        val list = getPlaybackData.invoke()
        val startedList = list.filter { it.device?.recordingPlayback != null }
        startedList.forEach {
            val item = it.device?.recordingPlayback?.playback?.findPlaybackItem(newDuration)
            val playbackItem = it.copy(device = it.device?.copy(playbackItem = item))
            if (item != null) {
                val durationOfDevice: Long =
                    newDuration - item.startLocalTime().seconds
                Timber.d("durationOfDevice: $durationOfDevice")
                it.exoHelper.setDuration(durationOfDevice)
            }
            accountRepo.updateDevicePlayback(playbackItem)
        }
        isStopTimeline = false
    }

    /**
     * Only started slots are told directly. Other players pick the value up from _playFlow when a
     * tick resyncs them.
     */
    suspend fun setPlay(isPlay: Boolean) {
        val list = getPlaybackData.invoke()
        val startedList = list.filter { it.device?.recordingPlayback != null }
        startedList.forEach {
            it.exoHelper.setPlay(isPlay)
        }
        _playFlow.value = isPlay
    }

    /**
     * Steps through 1, 2, 4, 8 and 16, then back to 1; any other current value also goes to 1. The
     * new speed also shortens the tick interval.
     */
    suspend fun changeSpeed() {
        val list = getPlaybackData.invoke()
        val startedList = list.filter { it.device?.recordingPlayback != null }
        val nextSpeed = when (_speedFlow.value) {
            1f -> {
                2f
            }
            2f -> {
                4f
            }
            4f -> {
                8f
            }
            8f -> {
                16f
            }
            else -> {
                1f
            }
        }
        startedList.forEach {
            it.exoHelper.changeSpeed(nextSpeed)
        }
        _speedFlow.value = nextSpeed
    }

    suspend fun findMaxTime(): LocalTime {
        val startedList = _allDeviceFlow.value
            .filter { it?.device?.recordingPlayback != null }
        // Treats the last item of each slot's playback list as its latest end.
        val endTimeList = startedList.map {
            it.device!!.recordingPlayback?.playback?.lastOrNull()?.endLocalTime()
        }
        // A null end counts as 0 seconds when picking the maximum.
        val maxLocalTime = endTimeList.maxByOrNull { it?.seconds ?: 0 }
        // The timeline always spans at least 4 hours
        val limitTime =
            LocalTime.parse("04:00:00", DateTimeFormatter.ofPattern("H:mm:ss"))
        // With a latest end of 02:30:00 the result is 04:00:00; with 06:15:00 it stays 06:15:00.
        // With no started slots it is 04:00:00.
        return when {
            maxLocalTime == null -> limitTime
            maxLocalTime.isBefore(limitTime) -> limitTime
            else -> maxLocalTime
        }
    }

    /**
     * Ticks, seeks, play and speed changes all read slots only through this callback.
     */
    fun setPlaybackData(getPlayback: CallBackFollow<List<DevicePlayback>>) {
        this.getPlaybackData = getPlayback
    }

    /**
     * Moves only the clock; players keep their positions until the next resync or seek.
     */
    fun resetDuration() {
        _currentDurationFlow.value = 0
    }
}
