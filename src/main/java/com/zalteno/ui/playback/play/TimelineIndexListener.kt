package com.zalteno.ui.playback.play

/**
 * Single shared no-op instance; it keeps no state, so every timeline can reuse it.
 */
internal object TimelineIndexListener : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The selected index needs no handling.
    }
}
