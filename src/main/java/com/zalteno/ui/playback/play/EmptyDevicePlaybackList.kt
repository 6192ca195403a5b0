/*
 * Function object that returns a new empty mutable DevicePlayback list on every call.
 */
package com.zalteno.ui.playback.play

internal object EmptyDevicePlaybackList : Function0<MutableList<DevicePlayback>> {
    override fun invoke(): MutableList<DevicePlayback> {
        return mutableListOf()
    }
}
