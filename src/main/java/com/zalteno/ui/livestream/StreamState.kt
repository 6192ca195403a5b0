/*
 * Models stream status as a closed set of three singleton states: BUFFER, READY and RECONNECT.
 */
package com.zalteno.ui.livestream

sealed class StreamState {
    object BUFFER: StreamState()

    object READY: StreamState()

    object RECONNECT: StreamState()
}
