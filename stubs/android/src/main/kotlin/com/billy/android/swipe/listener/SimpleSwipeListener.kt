// Stand-in for com.billy.android smart-swipe (not the real library): the swipe callbacks.
package com.billy.android.swipe.listener

import com.billy.android.swipe.SmartSwipeWrapper
import com.billy.android.swipe.SwipeConsumer

/** Swipe callbacks that do nothing unless overridden. */
open class SimpleSwipeListener {
    open fun onSwipeStart(wrapper: SmartSwipeWrapper, consumer: SwipeConsumer, direction: Int) {}

    /** [progress] runs from 0 (closed) to 1 (open); [settling] is true after release. */
    open fun onSwipeProcess(
        wrapper: SmartSwipeWrapper, consumer: SwipeConsumer,
        direction: Int, settling: Boolean, progress: Float
    ) {}

    open fun onSwipeOpened(wrapper: SmartSwipeWrapper, consumer: SwipeConsumer, direction: Int) {}
}
