package com.zalteno.ui.playback.play

import android.widget.SeekBar
import com.zalteno.databinding.LayoutControlLandscapeBinding
import com.zalteno.databinding.LayoutTimelineBinding
import kotlinx.coroutines.launch

/**
 * Seeks every player to the position of [seekbar]: the landscape control bar's or the portrait
 * timeline's.
 */
class TimelineSeekBarListener(
    private val seekbar: SeekBar,
    private val fragment: PlaybackFragment,
) : SeekBar.OnSeekBarChangeListener {

    constructor(binding: LayoutControlLandscapeBinding, fragment: PlaybackFragment) : this(binding.seekbar, fragment)

    constructor(binding: LayoutTimelineBinding, fragment: PlaybackFragment) : this(binding.seekbar, fragment)

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only user drags seek; programmatic progress updates are ignored. setProgress calls from
        // code also arrive here with fromUser false. Skipping them keeps programmatic position
        // updates from being sent back to the view model.
        if (fromUser) {
            fragment.viewOwnerLifecycleScope().launch {
                // Reads the bar's progress when the coroutine runs, which may differ from the
                // progress argument.
                fragment.viewModel.changeDuration(seekbar.progress.toLong())
            }
        }
    }
}
