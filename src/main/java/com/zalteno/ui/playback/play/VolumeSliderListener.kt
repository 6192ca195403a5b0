/*
 * Forwards user moves of this volume slider to the selected device, if any, and calls
 * updateIconLouder; programmatic changes are ignored.
 */
package com.zalteno.ui.playback.play

import com.google.android.material.slider.Slider
import timber.log.Timber

internal class VolumeSliderListener(
    private val host: ControlsHost
) : Slider.OnChangeListener {

    override fun onValueChange(
        slider: Slider,
        value: Float,
        fromUser: Boolean
    ) {
        if (fromUser) {
            Timber.d("volume change $value")
            host.fragment.viewModel.getDeviceSelected()?.changeVolume(value)
            host.fragment.updateIconLouder(value)
        }
    }
}
