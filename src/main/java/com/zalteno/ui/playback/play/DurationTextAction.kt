package com.zalteno.ui.playback.play

import com.zalteno.ui.playback.PlaybackDurationBottomSheetFragment
import java.time.LocalDateTime

internal class DurationTextAction(
    private val fragment: PlaybackFragment,
    private val startDate: LocalDateTime,
    private val endDate: LocalDateTime
) : (CharSequence) -> Unit {
    override fun invoke(value: CharSequence) {
        PlaybackDurationBottomSheetFragment()
            .onSelect {
                // Runs only once a duration is picked: the label updates first, then the duration
                // resets and devices reload locally, then remotely.
                fragment.updateDurationText()
                fragment.viewModel.resetDuration()
                fragment.viewModel.refreshAllDevice()
                fragment.viewModel.getAllDeviceRemote(true)
            }
            .show(fragment.childFragmentManager, null)
    }
}
