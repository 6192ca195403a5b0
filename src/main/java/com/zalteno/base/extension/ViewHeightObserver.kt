/*
 * Forwards the view's height to a callback on each global layout pass, listening only between a
 * lifecycle's ON_CREATE and ON_DESTROY; setLifeCycle must be called first, or the annotated hooks
 * never run.
 */
package com.zalteno.base.extension

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import timber.log.Timber

class ViewHeightObserver(private val view: View, private val onHeightChange: (Int) -> Unit) :
    ViewTreeObserver.OnGlobalLayoutListener, LifecycleObserver {

    override fun onGlobalLayout() {
        // Logs the bottom edge (y plus height), though the callback receives the height alone.
        Timber.d("onHeightChange ${view.y.toInt() + view.height}")
        onHeightChange(view.height)
    }

    fun setLifeCycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun addOnGlobalLayoutListener() = view.viewTreeObserver.addOnGlobalLayoutListener(this)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun removeOnGlobalLayoutListener() = view.viewTreeObserver.removeOnGlobalLayoutListener(this)
}
