/*
 * Forwards user moves of the landscape volume slider to the selected device, if any, and calls
 * updateIconLouder with the new value.
 */
package com.zalteno.ui.playback.play

import com.google.android.material.slider.Slider
import timber.log.Timber

internal class LandscapeVolumeSliderListener(
    private val host: ControlsHost
) : Slider.OnChangeListener {

    override fun onValueChange(
        slider: Slider,
        value: Float,
        fromUser: Boolean
    ) {
        // Ignores programmatic value changes.
        if (fromUser) {
            Timber.d("volume change landscape $value")
            host.fragment.viewModel.getDeviceSelected()?.changeVolume(value)
            host.fragment.updateIconLouder(value)
        }
    }
}
