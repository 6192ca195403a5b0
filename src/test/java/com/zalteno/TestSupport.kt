package com.zalteno

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.test.core.app.ActivityScenario
import com.zalteno.data.db.AppDatabase
import com.zalteno.data.model.Device
import com.zalteno.data.model.DeviceGroup
import com.zalteno.data.model.Location
import com.zalteno.data.model.LoginRequest
import com.zalteno.stub.ApiStub
import androidx.navigation.Navigation
import com.zalteno.ui.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

const val OLIVIA = "olivia@example.com"
const val OLIVIA_PASSWORD = "olivia-pass"
const val SAM = "sam@example.com"
const val SAM_PASSWORD = "sam-pass"

/**
 * Starts a fresh API stand-in for each test, points the app at it, and drops the database that an
 * earlier test in this JVM left open.
 */
class ApiStubRule : ExternalResource() {
    lateinit var stub: ApiStub

    override fun before() {
        stub = ApiStub.start(0)
        System.setProperty("api.base.url", stub.baseUrl())
        AppDatabase::class.java.getDeclaredField("instance").run {
            isAccessible = true
            (get(null) as AppDatabase?)?.close()
            set(null, null)
        }
    }

    override fun after() {
        stub.stop()
        System.clearProperty("api.base.url")
    }
}

/**
 * Runs the main looper, letting the clock move on as real time does, until [condition] holds.
 */
fun waitUntil(timeoutMillis: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Condition not met within $timeoutMillis ms" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/**
 * Lets [millis] of the app's clock pass, e.g. to get past a button's debounce.
 */
fun pause(millis: Long = 600) {
    val end = SystemClock.uptimeMillis() + millis
    waitUntil { SystemClock.uptimeMillis() >= end }
}

/**
 * Signs in through the app's own AccountRepo, then starts the app afresh as the signed-in user.
 */
fun launchSignedIn(email: String = OLIVIA, password: String = OLIVIA_PASSWORD): ActivityScenario<MainActivity> {
    ActivityScenario.launch(MainActivity::class.java).use { scenario ->
        scenario.onActivity { runBlocking { it.accountRepo.login(LoginRequest(password, "test", email)) } }
    }
    return ActivityScenario.launch(MainActivity::class.java)
}

/**
 * The visible view of [activity] whose id has this resource name, in any of its windows.
 */
fun <T : View> Activity.view(idName: String): T {
    val id = resources.getIdentifier(idName, "id", packageName)
    @Suppress("UNCHECKED_CAST")
    return windowRoots().firstNotNullOfOrNull { root -> root.findViewById<View>(id)?.takeIf { it.isShown } } as T?
        ?: throw AssertionError("No visible view with id $idName")
}

/** Twelve locations of thirteen cameras each, for the add-camera sheets' row ids. */
fun twelveLocationsOfThirteenCameras() =
    List(12) { g -> DeviceGroup(Location(name = "L$g"), List(13) { Device(id = g * 100 + it, name = "C$g-$it") }) }

/** Whether a view with this id name shows in any window. */
fun Activity.isShowing(idName: String) = runCatching { view<View>(idName) }.isSuccess

/** The id of the navigation graph's current destination. */
fun MainActivity.destination() = Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination?.id

/**
 * The root views of every window on screen: the activity's, dialogs' and sheets'.
 */
@Suppress("UNCHECKED_CAST")
fun windowRoots(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    return global.getDeclaredField("mViews").run {
        isAccessible = true
        (get(instance) as List<View>).toList()
    }
}
