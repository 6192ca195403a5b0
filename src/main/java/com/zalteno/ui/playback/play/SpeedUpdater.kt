/*
 * Shows the current speed and rebinds the speed button so that each tap asks the view model for a
 * change.
 */
package com.zalteno.ui.playback.play

import kotlinx.coroutines.launch

class SpeedUpdater(private val fragment: PlaybackFragment) {
    fun update(speed: Float) = with(fragment.binding) {
        // toInt truncates, so 1.5 shows as "1x".
        textSpeed.text = "${speed.toInt()}x"
        imageChangeSpeed.setOnClickListener {
            fragment.viewOwnerLifecycleScope().launch { fragment.viewModel.changeSpeed() }
        }
    }
}
