/*
 * A click listener that asks the view model, within the view-owner lifecycle scope, to set the
 * duration back to zero.
 */
package com.zalteno.ui.playback.play

import android.view.View
import kotlinx.coroutines.launch

internal class ResetClickListener(
    private val fragment: PlaybackFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewOwnerLifecycleScope().launch {
            fragment.viewModel.changeDuration(0)
        }
    }
}
