// Stand-in for play-services-cast-framework (not the real library): there is no Cast receiver, so no device.
package com.google.android.gms.cast.framework

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector

object CastState {
    const val NO_DEVICES_AVAILABLE = 1
    const val CONNECTED = 4
}

fun interface CastStateListener {
    fun onCastStateChanged(state: Int)
}

/** The app's one Cast context. No receiver can be found here, so its state never changes. */
class CastContext private constructor() {
    private val listeners = mutableSetOf<CastStateListener>()

    val castState: Int
        get() = CastState.NO_DEVICES_AVAILABLE

    fun addCastStateListener(listener: CastStateListener) {
        listeners += listener
    }

    fun removeCastStateListener(listener: CastStateListener) {
        listeners -= listener
    }

    companion object {
        private val shared by lazy { CastContext() }

        @JvmStatic
        fun getSharedInstance(@Suppress("UNUSED_PARAMETER") context: Context): CastContext = shared
    }
}

object CastButtonFactory {
    /** Makes [button] offer the routes that can play media remotely. */
    @JvmStatic
    fun setUpMediaRouteButton(@Suppress("UNUSED_PARAMETER") context: Context, button: MediaRouteButton) {
        button.routeSelector = MediaRouteSelector.Builder()
            .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
            .build()
    }
}
