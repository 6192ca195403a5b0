/*
 * Signs in through the app's AccountRepo against the API stub, once with the right password and
 * once with a wrong one. It checks what sign-in leaves behind: the login flag, the stored account,
 * and the stream and playback rows in the database. MainActivity is launched only to reach its
 * repo and app manager, and the scenario closes once the check returns.
 */
package com.zalteno.data.repo

import androidx.test.core.app.ActivityScenario
import com.zalteno.ApiStubRule
import com.zalteno.OLIVIA
import com.zalteno.OLIVIA_PASSWORD
import com.zalteno.base.network.DomainError
import com.zalteno.base.network.Result
import com.zalteno.data.db.AppDatabase
import com.zalteno.data.model.LoginRequest
import com.zalteno.ui.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountRepoTest {
    @get:Rule
    val api = ApiStubRule()

    /**
     * login runs under runBlocking inside onActivity, so check sees the result and the activity's
     * state only after the call has finished.
     */
    private fun signIn(password: String, check: (MainActivity, Result<DomainError, *>) -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                check(activity, runBlocking { activity.accountRepo.login(LoginRequest(password, "test", OLIVIA)) })
            }
        }
    }

    @Test
    fun `signing in stores the token, the account and the 16 stream and playback slots`() =
        signIn(OLIVIA_PASSWORD) { activity, result ->
            assertTrue(result is Result.Value)
            assertTrue(activity.appManager.isLogin())
            runBlocking {
                assertEquals(OLIVIA, activity.accountRepo.currentAccountFlow.first().email)
                val database = AppDatabase.getInstance(activity)
                // One row per grid slot in each table, with ids 0 to 15 in order.
                assertEquals((0..15).toList(), database.deviceStreamDao.allDeviceStream().map { it.id })
                assertEquals((0..15).toList(), database.playbackDao.allDevicePlayback().map { it.id })
            }
        }

    @Test
    fun `a wrong password is refused with the server's message and stores no token`() =
        signIn("wrong") { activity, result ->
            val error = (result as Result.Failure).error as DomainError.ApiError
            // A refused password surfaces as DomainError.ApiError carrying the HTTP status and the
            // server's message, not as a thrown exception.
            assertEquals(401, error.code)
            assertTrue(error.error?.message.orEmpty().isNotBlank())
            assertFalse(activity.appManager.isLogin())
        }
}
