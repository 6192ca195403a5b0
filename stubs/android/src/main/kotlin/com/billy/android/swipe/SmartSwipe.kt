// Stand-in for com.billy.android smart-swipe (not the real library): a swipe down from the top of a view.
package com.billy.android.swipe

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.billy.android.swipe.listener.SimpleSwipeListener
import kotlin.math.abs

/** The direction reported to listeners: the content is pulled down from its top. */
private const val DIRECTION_TOP = 4

object SmartSwipe {
    /**
     * Puts [view] inside a new wrapper that takes its place and layout params in its parent. The
     * wrapper has no id: the view keeps its own.
     */
    fun wrap(view: View): SmartSwipeWrapper {
        val wrapper = SmartSwipeWrapper(view.context, view)
        (view.parent as? ViewGroup)?.run {
            val index = indexOfChild(view)
            val params = view.layoutParams
            removeViewAt(index)
            addView(wrapper, index, params)
        }
        wrapper.addView(view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        return wrapper
    }
}

/** Holds [contentView] and hands the touch events over it to its consumers. */
class SmartSwipeWrapper(context: Context, val contentView: View) : FrameLayout(context) {
    private val consumers = mutableListOf<SwipeConsumer>()

    fun <T : SwipeConsumer> addConsumer(consumer: T): T {
        consumer.wrapper = this
        consumers += consumer
        return consumer
    }

    /** Takes the gesture from the content once a consumer starts a swipe. */
    override fun onInterceptTouchEvent(event: MotionEvent) = consume(event)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        consume(event)
        return true
    }

    private fun consume(event: MotionEvent): Boolean {
        var swiping = false
        for (consumer in consumers) {
            if (consumer.onTouch(event)) swiping = true
        }
        return swiping
    }
}

/**
 * Turns a downward drag, begun while the content is scrolled to its top, into progress from 0 to
 * 1 over the open distance. Released past half way it opens; listeners hear of it, and then it
 * settles back closed, since callers leave the screen on open.
 */
abstract class SwipeConsumer {
    internal lateinit var wrapper: SmartSwipeWrapper
    private val listeners = mutableListOf<SimpleSwipeListener>()
    private var topEnabled = false
    private var openDistance = 0
    private var downX = 0f
    private var downY = 0f
    private var swiping = false
    private var progress = 0f

    fun enableTop(): SwipeConsumer = apply { topEnabled = true }

    /** The drag in px that opens fully. */
    fun setOpenDistance(distance: Int): SwipeConsumer = apply { openDistance = distance }

    fun addListener(listener: SimpleSwipeListener): SwipeConsumer = apply { listeners += listener }

    /** Moves the content to show a drag of [distance] px. */
    protected abstract fun onDisplayDistanceChanged(distance: Float)

    /** Returns true while this consumer owns the gesture. */
    internal fun onTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.y - downY
                if (!swiping && topEnabled && dy > ViewConfiguration.get(wrapper.context).scaledTouchSlop &&
                    dy > abs(event.x - downX) && !wrapper.contentView.canScrollVertically(-1)
                ) {
                    swiping = true
                    listeners.forEach { it.onSwipeStart(wrapper, this, DIRECTION_TOP) }
                }
                if (swiping) moveTo(dy, false)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (swiping) {
                swiping = false
                if (progress >= 0.5f) {
                    moveTo(openDistance.toFloat(), true)
                    listeners.forEach { it.onSwipeOpened(wrapper, this, DIRECTION_TOP) }
                }
                moveTo(0f, true)
                return true
            }
        }
        return swiping
    }

    private fun moveTo(distance: Float, settling: Boolean) {
        val full = openDistance.coerceAtLeast(1).toFloat()
        val shown = distance.coerceIn(0f, full)
        progress = shown / full
        onDisplayDistanceChanged(shown)
        listeners.forEach { it.onSwipeProcess(wrapper, this, DIRECTION_TOP, settling, progress) }
    }
}
