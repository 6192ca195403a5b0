/*
 * Keeps the landscape play/pause button in step with the play state passed to invoke.
 */
package com.zalteno.ui.livestream

import com.zalteno.R

/**
 * Collector for updating the playing state UI
 */
class PlayStateCollector(val fragment: LiveStreamFragment) {
   fun invoke(isPlay: Boolean) {
      fragment.binding.layoutControlLandscape.run {
         imagePause.setImageResource(
            if (isPlay) R.drawable.ic_pausestate
            else R.drawable.ic_playstate
         )
         // Rebound on each call because PlayPauseClick captures isPlay and requests its negation.
         imagePause.setOnClickListener(
            PlayPauseClick(this@PlayStateCollector, isPlay)
         )
      }
   }
}
