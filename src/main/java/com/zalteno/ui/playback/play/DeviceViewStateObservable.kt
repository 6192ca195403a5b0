/*
 * Property delegate that, after every assignment to the delegated DeviceViewState property, pushes
 * the new value into the view model's _viewDataStateFlow so its collectors receive each update.
 */
package com.zalteno.ui.playback.play

import com.zalteno.ui.livestream.DeviceViewState
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class DeviceViewStateObservable(
    private val initialValue: DeviceViewState,
    initial: DeviceViewState,
    private val model: PlaybackViewModel
) : ObservableProperty<DeviceViewState>(initial) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: DeviceViewState,
        newValue: DeviceViewState
    ) {
        model._viewDataStateFlow.value = newValue
    }
}
