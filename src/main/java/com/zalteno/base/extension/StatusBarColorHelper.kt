/*
 * Switches an activity's status bar to a color resource while its lifecycle is started and
 * restores the earlier color on stop. setLifecycle must be called to register the helper, and the
 * previous color is captured again on every start.
 */
package com.zalteno.base.extension

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class StatusBarColorHelper(private val activity: Activity, @ColorRes private val color: Int) : LifecycleObserver {
    /**
     * Holds -1 until the first ON_START stores the window's color.
     */
    private var originalColor = -1

    fun setLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun setNewColor() {
        val window = activity.window

        // Saving the color before overwriting it lets restoreOriginalColor undo the change on
        // ON_STOP.
        originalColor = window.statusBarColor

        window.statusBarColor = ContextCompat.getColor(activity, color)

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun restoreOriginalColor() {
        val window = activity.window

        window.statusBarColor = originalColor
    }
}
