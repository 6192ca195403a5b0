package com.zalteno.ui.playback.play

import androidx.lifecycle.viewModelScope
import com.zalteno.ui.playback.PlaybackDurationBottomSheetFragment
import java.time.LocalDateTime
import kotlinx.coroutines.launch

internal class DurationTextAction(
    private val fragment: PlaybackFragment,
    private val startDate: LocalDateTime,
    private val endDate: LocalDateTime
) : (CharSequence) -> Unit {
    override fun invoke(value: CharSequence) {
        PlaybackDurationBottomSheetFragment()
            .onSelect {
                // Runs only once a duration is picked: the label updates first, then the duration
                // resets and every slot's recordings and the device list reload.
                fragment.updateDurationText()
                fragment.viewModel.resetDuration()
                fragment.viewModel.run { viewModelScope.launch { refreshAllDeviceLoad(this) } }
                fragment.viewModel.getAllDeviceRemote(true)
            }
            .show(fragment.childFragmentManager, null)
    }
}
