/*
 * Closed set of five singleton states: start/end day and hour, plus error.
 */
package com.zalteno.ui.playback

sealed class SelectState {
    object StartDay : SelectState()
    object StartHour : SelectState()
    object EndDay : SelectState()
    object EndHour : SelectState()
    object Error: SelectState()
}
