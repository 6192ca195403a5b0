package com.zalteno.ui.playback.play

import android.widget.SeekBar
import com.zalteno.databinding.LayoutTimelineBinding
import kotlinx.coroutines.launch

class TimelineSeekBarListener(
    private val binding: LayoutTimelineBinding,
    private val fragment: PlaybackFragment,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // setProgress calls from code also arrive here with fromUser false. Skipping them keeps
        // programmatic position updates from being sent back to the view model.
        if (fromUser) {
            fragment.viewOwnerLifecycleScope().launch {
                fragment.viewModel.changeDuration(binding.seekbar.progress.toLong())
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

}
