/*
 * Keeps the selected home tab across view rebuilds, and on creation sends the FCM token unless a
 * stored flag says it was already sent.
 */
package com.zalteno.ui.home

import androidx.lifecycle.viewModelScope
import com.zalteno.base.network.Result
import com.zalteno.base.viewmodel.BaseViewModel
import com.zalteno.data.Constants.KEY_SENT_FCM_TOKEN
import com.zalteno.data.SharedPreferenceManager
import com.zalteno.data.repo.AccountRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val accountRepo: AccountRepo,
    private val sharedPreferenceManager: SharedPreferenceManager
) : BaseViewModel() {

    /**
     * Starts on the live stream tab, so a first-time HomeFragment opens there.
     */
    private var _currentPage: Screen = HomeFragment.liveStreamTab
    var currentPage: Screen
        get() = _currentPage
        set(screen) {
            _currentPage = screen
        }

    init {
        fcmToken()
    }

    private fun fcmToken() {
        viewModelScope.launch {
            val sentFcmToken = sharedPreferenceManager.getBooleanValue(KEY_SENT_FCM_TOKEN, false)
            if (sentFcmToken) {
                return@launch
            }

            val result = accountRepo.fcmTokens()
            // The flag is set only on a Result.Value, so any other result leaves it false and the
            // send is tried again the next time this ViewModel is created.
            if (result is Result.Value) {
                // update is sent fcm token
                sharedPreferenceManager.putBoolean(KEY_SENT_FCM_TOKEN, true)

            }
        }
    }
}
