/*
 * Click handler for a span button: index is zero-based, so the button at index 0 requests one
 * span, index 2 three.
 */
package com.zalteno.ui.playback.play

import android.view.View
import com.zalteno.databinding.LayoutControlLandscapeBinding

internal class SpanCountClick(
    private val index: Int,
    private val binding: LayoutControlLandscapeBinding,
    private val host: ControlsHost,
    private val viewState: PlaybackViewState
) : (View) -> Unit {

    override fun invoke(view: View) {
        host.fragment.viewModel.updateSpanCount(index + 1)
    }
}
