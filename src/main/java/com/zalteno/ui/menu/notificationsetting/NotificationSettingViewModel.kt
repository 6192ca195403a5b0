/*
 * Keeps a screen's push-notification switch state and, after a change to the account's setting,
 * sends a styled confirmation message. From init onward the switch state follows the repository's
 * current account flow, and a successful update also overwrites it. updateNotification turns
 * loading on and off around the repository call and passes failures to emitError. On success it
 * builds text whose final on/off word gets its own colour and typeface. Messages go through a
 * buffered channel, so each one reaches a single collector once.
 */
package com.zalteno.ui.menu.notificationsetting

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.viewModelScope
import com.zalteno.R
import com.zalteno.base.application.StreamsApplication
import com.zalteno.base.extension.typeFaceSpan
import com.zalteno.base.network.Result
import com.zalteno.base.viewmodel.BaseViewModel
import com.zalteno.data.repo.AccountRepo
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

class NotificationSettingViewModel @Inject constructor(private val accountRepo: AccountRepo) : BaseViewModel() {
    private val _viewStateFlow = MutableStateFlow(NotificationSettingViewState())
    val viewStateFlow = _viewStateFlow.asStateFlow()

    /**
     * Sending waits only when the buffer is full, and receiveAsFlow hands each message to one
     * collector without replaying it to later ones.
     */
    private val _msgFlow = Channel<SpannableStringBuilder>(Channel.BUFFERED)
    val msgFlow = _msgFlow.receiveAsFlow()

    /**
     * Each assignment to viewState also publishes the new value on _viewStateFlow, so the rest of
     * the class only writes viewState.
     */
    private var viewState by Delegates.observable(NotificationSettingViewState()) { _, _, newValue ->
        _viewStateFlow.value = newValue
    }

    init {
        // This collection lasts as long as viewModelScope, so any later account emission replaces
        // the isOn value set by updateNotification.
        accountRepo.currentAccountFlow.onEach {
            viewState = viewState.copy(isOn = it.enablePushNotifications)
        }.launchIn(viewModelScope)
    }


    fun updateNotification(isEnable:Boolean){
        viewModelScope.launch{
            emitLoadingState(true)
            when(val response =  accountRepo.updateNotification(isEnable)){
                is Result.Value -> {
                    val app = StreamsApplication.instance!!
                    val result = app.getString(R.string.notification_are)
                    // The switch state changes only after the repository reports success.
                    viewState = viewState.copy(isOn = isEnable)
                    if (isEnable) {
                        val spannableBuilder = SpannableStringBuilder()
                        spannableBuilder.append(result)
                        spannableBuilder.append(" ")
                        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#0B9830"))

                        // start is the offset just past the text and its space, so the colour
                        // covers only the on/off word; with 16 characters of text, start is 17.
                        var start = spannableBuilder.length
                        spannableBuilder.append(typeFaceSpan(app.getString(R.string.on), R.font.poppins_semi_bold))
                        // Because the span is INCLUSIVE_EXCLUSIVE, text inserted at start takes
                        // the colour but text added after the end does not.
                        spannableBuilder.setSpan(foregroundColorSpan, start, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        _msgFlow.send(spannableBuilder)
                    } else {
                        val spannableBuilder = SpannableStringBuilder()
                        spannableBuilder.append(result)
                        spannableBuilder.append(" ")
                        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#808080"))
                        // This branch builds the same layout as the enabled branch, with only the
                        // word and the colour changed.
                        var start = spannableBuilder.length
                        spannableBuilder.append(typeFaceSpan(app.getString(R.string.off), R.font.poppins_semi_bold))
                        spannableBuilder.setSpan(foregroundColorSpan, start, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        _msgFlow.send(spannableBuilder)
                    }
                }
                is Result.Failure -> {
                    emitError(response.error)
                }
            }
            // Loading is switched off after both the success branch and the failure branch.
            emitLoadingState(false)
        }
    }
}
