/*
 * Holds one device notification for a detail screen and keeps it current through AccountRepo. The
 * private state starts at null and the public flow drops nulls, so collectors see nothing until
 * setDeviceNotification or a successful fetch supplies a value. A fetch saves the server copy
 * through the repo and republishes it. Adding a note prepends it to the held list at once and then
 * refetches the whole notification. Failures from either call go to emitError.
 */
package com.zalteno.ui.notification.detail

import androidx.lifecycle.viewModelScope
import com.zalteno.base.network.Result
import com.zalteno.base.viewmodel.BaseViewModel
import com.zalteno.data.model.AddNoteRequest
import com.zalteno.data.model.DeviceNotification
import com.zalteno.data.repo.AccountRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class NotificationDetailViewModel @Inject constructor(
    private val accountRepo: AccountRepo
) : BaseViewModel() {

    private val _deviceNotificationDetailFlow = MutableStateFlow<DeviceNotification?>(null)
    val deviceNotificationDetailFlow: Flow<DeviceNotification> =
        _deviceNotificationDetailFlow.asStateFlow().filterNotNull()

    /**
     * Set to true after a note is added so the screen can scroll; nothing in this class sets it
     * back to false.
     */
    var isNeedScroll = false

    fun setDeviceNotification(deviceNotification: DeviceNotification) {
        _deviceNotificationDetailFlow.value = deviceNotification
    }

    /**
     * Runs in viewModelScope. If a successful result has null data, the state becomes null; the
     * public flow hides that, so collectors keep their last value.
     */
    fun getDeviceNotificationDetail(id: Int?) {
        viewModelScope.launch {
            when (val result = accountRepo.deviceNotificationDetail(id)) {
                is Result.Value -> {
                    _deviceNotificationDetailFlow.value = result.value.data?.let {
                        // Carries the idLocal of the notification already held onto the copy that
                        // is stored and published, or 0 when none is held yet.
                        val idLocal = _deviceNotificationDetailFlow.value?.idLocal ?: 0
                        val notification = it.copy(idLocal = idLocal)
                        // Saved before publishing, so the stored copy and the shown copy carry the
                        // same idLocal.
                        accountRepo.updateDeviceNotification(notification)
                        notification
                    }
                }

                is Result.Failure -> {
                    emitError(result.error)
                }
            }
        }
    }

    fun addNote(notificationId: Int?, body: String) {
        viewModelScope.launch {
            when (val result = accountRepo.addNote(notificationId, AddNoteRequest(body, true))) {
                is Result.Value -> {
                    isNeedScroll = true
                    // Works on a copy of the held notes. If no notification is held, the copy
                    // below yields null, so this list is discarded and the state stays null.
                    val notesList =
                        _deviceNotificationDetailFlow.value?.notes?.toMutableList() ?: mutableListOf()
                    // Index 0 puts the new note first: notes [a, b] become [new, a, b].
                    notesList.add(0, result.value)
                    _deviceNotificationDetailFlow.value =
                        _deviceNotificationDetailFlow.value?.copy(notes = notesList)
                    // Starts a separate fetch, so the locally updated list is shown first and is
                    // then replaced by the server's notes.
                    getDeviceNotificationDetail(notificationId)
                }

                is Result.Failure -> emitError(result.error)
            }
        }
    }
}
