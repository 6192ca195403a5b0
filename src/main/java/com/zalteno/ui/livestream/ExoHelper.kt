/*
 * Plays an HLS stream in a PlayerView through an ExoPlayer. Volume, position in seconds, speed and
 * the play flag live in fields so they outlast any one player. init builds a player and applies
 * those fields, and each setter updates both the field and any live player, so a value set before
 * init takes effect there. A private listener copies each playback state into currentState,
 * reports buffering and ready through onBuffer, and calls init again after a behind-live-window
 * error. Suspend methods switch to the main dispatcher before touching the player.
 */
package com.zalteno.ui.livestream

import android.view.View
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Player.STATE_BUFFERING
import com.google.android.exoplayer2.Player.STATE_ENDED
import com.google.android.exoplayer2.Player.STATE_IDLE
import com.google.android.exoplayer2.Player.STATE_READY
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.withContext
import timber.log.Timber

class ExoHelper : Player.Listener {

    var player: SimpleExoPlayer? = null
    var duration: Long = 0
    var volume = 0f
    var currentState: Int = STATE_IDLE
    var speed = 1F
    var isPlay = true
    var onBuffer: ((state: StreamState) -> Unit)? = null
    var playerView: PlayerView? = null
    var streamUrl: String? = null

    fun init(
            playerView: PlayerView,
            streamUrl: String?
    ) {
        Timber.d("init")
        this.streamUrl = streamUrl
        this.playerView = playerView
        when {
            // A null or blank URL releases any current player and clears onBuffer. streamUrl is
            // still stored, so onStop and onStart then return early.
            streamUrl.isNullOrBlank() -> {
                onRelease()
                return
            }
        }

        // Detaching the view releases the player and clears onBuffer, so init and onBuffer must be
        // set again after the view is attached again.
        playerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(view: View) {
                onRelease()
            }

            override fun onViewAttachedToWindow(view: View) {
            }
        })

        val dataSourceFactory: DataSource.Factory = DefaultHttpDataSourceFactory()
        val hlsMediaSource = HlsMediaSource.Factory(dataSourceFactory)
                .setLoadErrorHandlingPolicy(CustomPolicy())
                .createMediaSource(MediaItem.fromUri(streamUrl!!))

        // A player left from an earlier init, such as the one a reconnect replaces, is released.
        this.player?.release()
        val player = SimpleExoPlayer.Builder(playerView.context).build()
        player.setMediaSource(hlsMediaSource)

        // Removing before adding keeps this listener from being registered twice on the same
        // player. It is added before prepare so it hears the first change, to buffering.
        player.removeListener(listener)
        player.addListener(listener)
        player.prepare()
        playerView.player = player

        player.volume = volume
        player.playWhenReady = isPlay
        // duration is kept in seconds, the player works in milliseconds
        if (player.duration != duration * 1000) player.seekTo(duration * 1000)
        player.setPlaybackParameters(PlaybackParameters(speed))

        this.player = player
    }

    /**
     * Only the player's volume goes to zero and the saved volume stays, so unmuting restores the
     * last changeVolume value. A player rebuilt by init starts unmuted.
     */
    fun mute(isMute: Boolean = true) {
        player?.volume = if (isMute) 0f else volume
    }

    fun changeVolume(volume: Float) {
        this.volume = volume
        player?.volume = volume
    }

    fun currentVolume() = volume

    /**
     * Pauses without touching isPlay, so onStart resumes only if the last setPlay asked to play.
     */
    fun onStop() {
        if (streamUrl.isNullOrBlank()) return
        player?.playWhenReady = false
        Timber.d("onStop")
    }

    fun onStart() {
        if (streamUrl.isNullOrBlank()) return
        player?.playWhenReady = isPlay
        Timber.d("onStart")
    }

    /**
     * With no player, only the view's player and the callback are cleared. currentState is not
     * reset.
     */
    fun onRelease() {
        player?.release()
        player = null
        playerView?.player = null
        onBuffer = null
        Timber.d("onRelease")
    }

    /**
     * Integer division gives whole seconds: 12750 ms gives 12, and no player gives 0.
     */
    suspend fun getCurrentDuration(): Long =
            withContext(Main) {
                (player?.currentPosition ?: 0) / 1000
            }

    /**
     * Unlike getCurrentDuration, this is in milliseconds, is read on the caller's thread, and is
     * null without a player.
     */
    fun getDuration(): Long? = player?.duration

    /**
     * The stored seconds are also what the next init seeks to.
     */
    suspend fun setDuration(duration: Long) {
        withContext(Main) {
            this@ExoHelper.duration = duration
            player?.seekTo(duration * 1000)
            Timber.d("seekTo $player   $duration")
        }
    }

    suspend fun setPlay(isPlay: Boolean) {
        withContext(Main) {
            this@ExoHelper.isPlay = isPlay
            player?.playWhenReady = isPlay
        }
    }

    suspend fun changeSpeed(speed: Float) {
        withContext(Main) {
            this@ExoHelper.speed = speed
            val param = PlaybackParameters(speed)
            player?.playbackParameters = param
        }
    }

    /**
     * Counts as paused when no player exists.
     */
    suspend fun isPause() =
            withContext(Main) {
                (player == null || player?.playWhenReady == false)
            }

    /**
     * currentState is written only by the listener, so after release it keeps the last state it
     * saw.
     */
    suspend fun isReady() =
            withContext(Main) {
                (currentState == STATE_READY)
            }

    suspend fun isEnd() =
            withContext(Main) {
                (currentState == STATE_ENDED)
            }

    /**
     * Registered on each player in init, before prepare.
     */
    private val listener: Player.EventListener = object : Player.EventListener {
        override fun onPlayerError(error: ExoPlaybackException) {
            super.onPlayerError(error)

            try {
                val cause = error.cause
                Timber.d(cause)
                // HTTP failures are only logged here.
                if (cause is HttpDataSource.HttpDataSourceException) {
                    Timber.d("HttpDataSourceException")
                } else if (cause is BehindLiveWindowException) {
                    // Playback fell behind the live window: rebuild the player on the same view
                    playerView?.apply {
                        // RECONNECT is sent before init, and init keeps onBuffer for a non-blank
                        // URL. The same callback therefore hears BUFFER and READY from the new
                        // player.
                        onBuffer?.invoke(StreamState.RECONNECT)
                        init(this, streamUrl)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)

            Timber.d("onPlaybackStateChanged $playbackState")
            currentState = playbackState
            // Idle and ended only update currentState, which isReady and isEnd read.
            when (playbackState) {
                STATE_BUFFERING -> {
                    onBuffer?.invoke(StreamState.BUFFER)
                }
                STATE_READY -> {
                    onBuffer?.invoke(StreamState.READY)
                }
            }
        }
    }
}
