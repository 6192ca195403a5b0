/*
 * Reports the Y position of a view's bottom edge, its y plus its height, after each global layout
 * pass. The layout listener is attached on ON_START and removed on ON_STOP, so setLifeCycle must
 * be called first and no reports arrive while stopped.
 */
package com.zalteno.base.extension

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import timber.log.Timber

class ViewCoordinateObserver(private val view: View,
                             private val onCoordinateYChange: (y: Int) -> Unit) :
    ViewTreeObserver.OnGlobalLayoutListener, LifecycleObserver {

    override fun onGlobalLayout() {
        // For example, a y of 120.7 truncates to 120, and with a height of 80 the callback
        // receives 200; y is relative to the parent and includes translationY.
        Timber.d("onCoordinateYChange ${view.y.toInt()+view.height}")
        onCoordinateYChange(view.y.toInt()+view.height)
    }

    fun setLifeCycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun addOnGlobalLayoutListener() {
        view.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun removeOnGlobalLayoutListener() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
