/*
 * Resolves the store lazily: each call asks the producer for its owner and returns that owner's
 * ViewModelStore.
 */
package com.zalteno.ui.livestream

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val storeOwner = ownerProducer.invoke()
        return storeOwner.viewModelStore
    }
}
