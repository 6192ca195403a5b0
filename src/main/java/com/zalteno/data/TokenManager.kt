/*
 * Stores the access, refresh and token-type values in shared preferences and reads them back
 * through getters. Every saveTokens call writes all four entries, so an omitted argument replaces
 * the earlier value with null. The refresh expiry is saved as an absolute wall-clock time, which
 * isRefreshTokenExpired compares with the current time.
 */
package com.zalteno.data

import com.zalteno.data.Constants.KEY_ACCESS_TOKEN
import com.zalteno.data.Constants.KEY_REFRESH_TOKEN
import com.zalteno.data.Constants.KEY_REFRESH_TOKEN_EXPIRES_MILLIS
import com.zalteno.data.Constants.KEY_TOKEN_TYPE
import com.zalteno.data.db.AppDatabase
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class TokenManager @Inject constructor(
    private val preferenceManager: SharedPreferenceManager,
    private val database: AppDatabase
) {

    fun saveTokens(
        accessToken: String,
        refreshToken: String? = null,
        tokenType: String? = null,
        refreshExpiresInSec: Long? = null
    ) {
        preferenceManager.put(KEY_ACCESS_TOKEN, accessToken)
        preferenceManager.put(KEY_REFRESH_TOKEN, refreshToken)
        preferenceManager.put(KEY_TOKEN_TYPE, tokenType)
        // Seconds become an absolute deadline: 3600 saved at time T stores T + 3,600,000 ms, and
        // null stores null.
        preferenceManager.put(
            KEY_REFRESH_TOKEN_EXPIRES_MILLIS,
            refreshExpiresInSec?.let { System.currentTimeMillis() + it * 1000 }
        )
    }

    fun clearTokens() {
        // Blanks the access token, so isLogin in AppManager then reports logged out; the expiry
        // entry gets null.
        saveTokens("", "", "")
    }

    val accessToken: String get() = preferenceManager[KEY_ACCESS_TOKEN]

    val typeToken: String get() = preferenceManager[KEY_TOKEN_TYPE]

    val refreshToken: String get() = preferenceManager[KEY_REFRESH_TOKEN]

    val isRefreshTokenExpired: Boolean
        get() {
            // Expired once now reaches the stored time; a stored 5000 with now at 5000 gives 0 >=
            // 0, so it counts as expired.
            val currentTimeMillis = System.currentTimeMillis()
            // A missing expiry defaults to the future, so it never counts as expired
            val tokenExpired =
                currentTimeMillis - preferenceManager.getLongValue(
                    KEY_REFRESH_TOKEN_EXPIRES_MILLIS,
                    currentTimeMillis + 1
                ) >= 0

            if (tokenExpired) {
                Timber.i("Refresh Token Expired. Re-login required...")
            }

            return tokenExpired
        }
}
