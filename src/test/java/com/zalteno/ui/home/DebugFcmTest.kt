package com.zalteno.ui.home

import com.google.firebase.FirebaseApp
import com.zalteno.ApiStubRule
import com.zalteno.launchSignedIn
import com.zalteno.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DebugFcmTest {
    @get:Rule
    val api = ApiStubRule()

    @Test
    fun debug() {
        ShadowLog.stream = System.out
        launchSignedIn().use { scenario ->
            scenario.onActivity { activity ->
                println("DEBUG apps=" + FirebaseApp.getApps(activity))
                val t0 = System.currentTimeMillis()
                waitUntil(30_000) { activity.getSharedPreferences("streams_preferences", 0).getBoolean("KEY_SENT_FCM_TOKEN", false) }
                println("DEBUG sent after " + (System.currentTimeMillis() - t0))
                val sessions = api.stub.javaClass.getDeclaredField("sessions").apply { isAccessible = true }.get(api.stub) as Map<*, *>
                println("DEBUG sessions=" + sessions.values.map { (it as com.google.gson.JsonObject).get("fcm_tokens") })
            }
        }
    }
}
