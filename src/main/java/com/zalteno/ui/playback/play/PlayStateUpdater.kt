/*
 * Keeps the portrait and landscape play/pause buttons in step with the play state, and makes each
 * tap ask the view model for the opposite state.
 */
package com.zalteno.ui.playback.play

import com.zalteno.R
import kotlinx.coroutines.launch

internal class PlayStateUpdater(private val fragment: PlaybackFragment) {
    fun update(play: Boolean) = with(fragment.binding) {
        imagePausePlay.setImageResource(if (play) R.drawable.ic_media_pause else R.drawable.ic_media_play)
        imagePausePlay.setOnClickListener {
            // The listener keeps this call's play value, so update must run again after each state
            // change or taps keep sending the same request.
            fragment.viewOwnerLifecycleScope().launch { fragment.viewModel.setPlay(!play) }
        }
        fragment.binding.layoutControlLandscape.run {
            imagePause.setImageResource(if (play) R.drawable.ic_pausestate else R.drawable.ic_playstate)
            imagePause.setOnClickListener {
                fragment.viewOwnerLifecycleScope().launch { fragment.viewModel.setPlay(!play) }
            }

        }
    }
}
