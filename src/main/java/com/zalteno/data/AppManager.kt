/*
 * Ends a user session: logout clears the session preferences, wipes all database tables off the
 * main thread, then signals collectors through logoutShareFlow. Login state is judged only by a
 * non-blank access token.
 */
package com.zalteno.data

import com.zalteno.data.db.AppDatabase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext

@Singleton
class AppManager @Inject constructor(
    private val preferenceManager: SharedPreferenceManager,
    private val tokenManager: TokenManager,
    private val database: AppDatabase
) {

    private val _logoutShareFlow = Channel<Unit>(Channel.BUFFERED)

    /**
     * receiveAsFlow gives each event to a single collector, and the buffered channel keeps events
     * sent before collection starts.
     */
    val logoutShareFlow: Flow<Unit> = _logoutShareFlow.receiveAsFlow()

    suspend fun logout() {
        preferenceManager.clearSession()

        withContext(Dispatchers.IO) {
            database.clearAllTables()
        }

        _logoutShareFlow.send(Unit)
    }

    fun isLogin() = tokenManager.accessToken.isNotBlank()
}
