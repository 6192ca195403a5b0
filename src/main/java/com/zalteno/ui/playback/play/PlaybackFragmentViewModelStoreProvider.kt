/*
 * Adapts an owner producer into a ViewModelStore supplier, asking the producer again on each
 * invocation.
 */
package com.zalteno.ui.playback.play

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PlaybackFragmentViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStore {
    override fun invoke() = this.ownerProducer().viewModelStore
}
