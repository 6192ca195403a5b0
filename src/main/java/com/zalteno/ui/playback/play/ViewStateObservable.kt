/*
 * Property delegate that copies each newly assigned PlaybackViewState into the view model's
 * _viewStateFlow after the change, so flow collectors receive every update.
 */
package com.zalteno.ui.playback.play

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ViewStateObservable(
    private val initialValue: PlaybackViewState,
    initial: PlaybackViewState,
    private val model: PlaybackViewModel
) : ObservableProperty<PlaybackViewState>(initial) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: PlaybackViewState,
        newValue: PlaybackViewState
    ) {
        model._viewStateFlow.value = newValue
    }
}
