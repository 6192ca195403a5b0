package com.zalteno.ui.playback.play

import android.widget.SeekBar
import com.zalteno.databinding.LayoutControlLandscapeBinding
import kotlinx.coroutines.launch

internal class TimelineSeekBarListener(
    private val binding: LayoutControlLandscapeBinding,
    private val fragment: PlaybackFragment
) : SeekBar.OnSeekBarChangeListener {

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only user drags seek; programmatic progress updates are ignored.
        if (fromUser) {
            fragment.viewOwnerLifecycleScope().launch {
                // Reads the bar's progress when the coroutine runs, which may differ from the
                // progress argument.
                fragment.viewModel.changeDuration(binding.seekbar.progress.toLong())
            }
        }
    }
}
