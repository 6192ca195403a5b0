// Stand-in for com.billy.android smart-swipe (not the real library): the consumer that slides the content.
package com.billy.android.swipe.consumer

import com.billy.android.swipe.SwipeConsumer

/** Slides the content down with the finger, showing what lies behind the wrapper. */
class TranslucentSlidingConsumer : SwipeConsumer() {
    override fun onDisplayDistanceChanged(distance: Float) {
        wrapper.contentView.translationY = distance
    }
}
