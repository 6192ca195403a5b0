/*
 * Holds the editing state of a playback time range and pushes each new state to observers through
 * LiveData. That state covers the start and end times, which picker is active, and account stats.
 * Every method changes state by copying it and reassigning viewState, whose delegate posts the
 * result. The active SelectState decides whether date, hour and minute input applies to the start
 * or the end of the range. Account stats arrive both from the repo's state flow, collected for the
 * ViewModel's lifetime, and from an explicit accountStats fetch.
 */
package com.zalteno.ui.playback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalteno.base.extension.asLiveData
import com.zalteno.base.network.Result
import com.zalteno.base.viewmodel.BaseViewModel
import com.zalteno.data.SharedPreferenceManager
import com.zalteno.data.model.RequestRecordingPlayback
import com.zalteno.data.model.ResponseAccountStats
import com.zalteno.data.repo.AccountRepo
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PlayBackDurationViewModel @Inject constructor(
    private val accountRepo: AccountRepo,
    private val sharedPreferenceManager: SharedPreferenceManager,
) : BaseViewModel() {

    private val _viewStateLiveData = MutableLiveData(PlaybackViewState())
    val viewStateLiveData: LiveData<PlaybackViewState> = _viewStateLiveData.asLiveData()

    /**
     * Every assignment, even of the same object, posts to the LiveData; postValue allows
     * assignments from background coroutines.
     */
    private var viewState by Delegates.observable(PlaybackViewState()) { _, _, new ->
        _viewStateLiveData.postValue(new)
    }

    init {
        // Collection ends when viewModelScope is cancelled; each emission replaces only
        // accountStat and keeps the selected range.
        accountRepo.accountStatStateFlow.onEach {
            viewState = viewState.copy(accountStat = it)
        }.launchIn(viewModelScope)
    }

    /**
     * Seeds the range from a saved request; if nothing is stored, the state stays as it is.
     */
    fun parseRequest() {
        val request: RequestRecordingPlayback? = sharedPreferenceManager.getObject(
            "KEY_PLAYBACK_DURATION",
            RequestRecordingPlayback::class.java
        )
        request?.let {
            // A stored value not in the "yyyy-MM-dd HH:mm" pattern makes parse throw
            // DateTimeParseException.
            val start = LocalDateTime.parse(it.start_timestamp, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
            val end = LocalDateTime.parse(it.end_timestamp, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
            viewState = viewState.copy(
                startTime = start,
                endTime = end
            )
        }
    }

    /**
     * Only the date changes and the time of day is kept. Interim clamping (day 31 moved to month 2
     * becomes 28 or 29) is harmless because withDayOfMonth then sets the day from a valid
     * LocalDate.
     */
    fun updateSelectedDate(selectedDate: LocalDate) {
        when (viewState.selectState) {
            SelectState.StartDay -> {
                viewState = viewState.copy(
                    startTime = viewState.startTime.withYear(selectedDate.year)
                        .withMonth(selectedDate.monthValue)
                        .withDayOfMonth(selectedDate.dayOfMonth)
                )
            }
            SelectState.EndDay -> {
                viewState = viewState.copy(
                    endTime = viewState.endTime.withYear(selectedDate.year)
                        .withMonth(selectedDate.monthValue)
                        .withDayOfMonth(selectedDate.dayOfMonth)
                )
            }
            else -> {}
        }
    }

    /**
     * Choosing the already active picker clears it to null, after which the update methods ignore
     * input.
     */
    fun updateSelectState(selectState: SelectState) {
        if (viewState.selectState == selectState) {
            viewState = viewState.copy(selectState = null)
        } else {
            viewState = viewState.copy(selectState = selectState)
        }
    }

    /**
     * withHour accepts 0..23 and throws DateTimeException otherwise.
     */
    fun updateHour(newVal: Int) {
        when (viewState.selectState) {
            SelectState.StartHour -> {
                viewState = viewState.copy(startTime = viewState.startTime.withHour(newVal))
            }
            SelectState.EndHour -> {
                viewState = viewState.copy(endTime = viewState.endTime.withHour(newVal))
            }
            else -> {}
        }
    }

    /**
     * Minutes use the StartHour and EndHour states too, since there is no separate minute state;
     * valid range is 0..59.
     */
    fun updateMinus(newVal: Int) {
        when (viewState.selectState) {
            SelectState.StartHour -> {
                viewState = viewState.copy(startTime = viewState.startTime.withMinute(newVal))
            }
            SelectState.EndHour -> {
                viewState = viewState.copy(endTime = viewState.endTime.withMinute(newVal))
            }
            else -> {}
        }
    }

    fun accountStats() = viewModelScope.launch {
        val accountStatsResult = accountRepo.accountStats()
        // Any other result leaves the state unchanged; the cast throws if the value is not a
        // ResponseAccountStats.
        if (accountStatsResult is Result.Value) {
            val json = accountStatsResult.value as ResponseAccountStats
            viewState = viewState.copy(accountStat = json.data)
        }
    }

    /**
     * Re-posts the current state, because the observable delegate fires even when the value is
     * unchanged.
     */
    fun refresh() {
        viewState = viewState
    }
}
