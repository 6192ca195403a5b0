package com.zalteno.ui.livestream

import com.google.android.material.slider.Slider
import timber.log.Timber

/**
 * Class [LandscapeVolumeChangeListener] contains implementation of listener for volume change
 * in landscape mode
 */
class LandscapeVolumeChangeListener(private val parent: ControlsSetup) : Slider.OnChangeListener {
	override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
		if (fromUser) {
			Timber.d("volume change landscape $value")
			// Without a selected device the volume change is skipped, yet the loudness icon still
			// updates.
			parent.fragment.viewModel.deviceSelected?.changeVolume(value)

			parent.fragment.updateIconLouder(value)
		}
	}
}
