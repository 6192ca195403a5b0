/*
 * Logs horizontal scrolling of the timeline as the distance moved since the last positive offset,
 * which it stores on the fragment.
 */
package com.zalteno.ui.playback.play

import android.view.ViewTreeObserver
import com.zalteno.databinding.LayoutTimelineBinding
import timber.log.Timber

class TimelineScrollListener(
    private val binding: LayoutTimelineBinding,
    private val fragment: PlaybackFragment,
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        val scrollY: Int = binding.scrollview.scrollY
        val scrollX: Int = binding.scrollview.scrollX


        // An offset of zero is skipped, so oldScrollX stays the same when scrolling back to 0. For
        // example, 40 then 100 logs a progress of 60.
        if (scrollX>0) {

            Timber.d("progress = ${scrollX-fragment.oldScrollX}    y= $scrollY")
            fragment.oldScrollX=scrollX
        }

    }
}
