/*
 * Forwards each scroll of this view to one listener stored on it. Only scrolls of this view
 * trigger it, unlike a listener on the ViewTreeObserver, which hears scrolls anywhere in the
 * window.
 */
package com.zalteno.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView

/**
 * A HorizontalScrollView that reports its own scrolls to one listener.
 */
class AppHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private var onScrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * Holds a single listener: setting another replaces the previous one.
     */
    fun setOnScrollChanged(listener: ViewTreeObserver.OnScrollChangedListener) {
        onScrollChangedListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Runs after the superclass has updated the scroll state, so the listener can read the new
        // scroll position.
        onScrollChangedListener?.onScrollChanged()
    }
}
