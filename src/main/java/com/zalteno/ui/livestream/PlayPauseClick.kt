package com.zalteno.ui.livestream

import android.view.View

/**
 * Class [PlayPauseClick] toggles the play state of the selected device
 */
class PlayPauseClick(
	private val collector: PlayStateCollector, private val isPlay: Boolean
) : View.OnClickListener {
	override fun onClick(view: View) {
		// Requests the inverse of isPlay captured at attach time.
		collector.fragment.viewModel.updateDeviceSelectedPlay(!isPlay)
	}
}
