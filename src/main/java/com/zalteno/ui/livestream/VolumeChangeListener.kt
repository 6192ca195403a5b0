/*
 * Forwards slider changes made by the user to the selected device's volume and the fragment's
 * loudness icon.
 */
package com.zalteno.ui.livestream

import com.google.android.material.slider.Slider
import timber.log.Timber

/**
 * Class [VolumeChangeListener] contains implementation of listener for volume change
 */
class VolumeChangeListener(private val parent: ControlsSetup) : Slider.OnChangeListener {
	override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
		// Programmatic value changes are ignored; with no selected device, only the icon updates.
		if (fromUser) {
			Timber.d("volume change $value")
			parent.fragment.viewModel.deviceSelected?.changeVolume(value)

			parent.fragment.updateIconLouder(value)
		}
	}
}
