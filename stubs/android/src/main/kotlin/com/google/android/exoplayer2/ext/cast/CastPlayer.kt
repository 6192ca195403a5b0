// Stand-in for ExoPlayer's extension-cast (not the real library): holds what the app sets; no receiver.
package com.google.android.exoplayer2.ext.cast

import com.google.android.exoplayer2.MediaItem
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState

interface SessionAvailabilityListener {
    fun onCastSessionAvailable()

    fun onCastSessionUnavailable()
}

/** Holds the item and play state for [castContext]'s session; a session exists only when it is connected. */
class CastPlayer(private val castContext: CastContext) {
    private var listener: SessionAvailabilityListener? = null
    private var mediaItem: MediaItem? = null
    private var prepared = false
    private var released = false

    var playWhenReady = false

    val isCastSessionAvailable: Boolean
        get() = !released && castContext.castState == CastState.CONNECTED

    fun setSessionAvailabilityListener(listener: SessionAvailabilityListener?) {
        this.listener = listener
    }

    fun setMediaItem(mediaItem: MediaItem) {
        this.mediaItem = mediaItem
        prepared = false
    }

    /** Loads the item on the receiver, once there is one. */
    fun prepare() {
        prepared = mediaItem != null
    }

    fun release() {
        released = true
        listener = null
        mediaItem = null
        prepared = false
        playWhenReady = false
    }
}
