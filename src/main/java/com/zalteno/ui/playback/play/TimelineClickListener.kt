/*
 * On click, moves playback to one second before the view state's maxTime, so 600 seconds gives
 * 599; a null maxTime throws at the !!.
 */
package com.zalteno.ui.playback.play

import android.view.View
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class TimelineClickListener(
    private val fragment: PlaybackFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewOwnerLifecycleScope().launch {
            val state = fragment.viewModel.viewStateFlow.first()
            val lastSecond = state.maxTime!!.seconds - 1
            fragment.viewModel.changeDuration(lastSecond)
        }
    }
}
