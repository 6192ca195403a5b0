/*
 * A function object that always returns the fragment it was constructed with.
 */
package com.zalteno.ui.playback.play

import androidx.fragment.app.Fragment

class PlaybackFragmentViewModelsOwner(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
