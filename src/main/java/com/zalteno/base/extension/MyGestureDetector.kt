/*
 * Turns raw gesture callbacks into two actions: a confirmed single tap runs onSingleClick and a
 * double tap runs onDoubleClick, while every other callback only logs under one tag. It acts only
 * once a GestureDetector feeds it MotionEvents. The single action fires from onSingleTapConfirmed,
 * which the detector calls only after ruling out a second tap, so a double tap does not also
 * trigger the single action.
 */
package com.zalteno.base.extension

import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent

class MyGestureDetector(val onSingleClick: () -> Unit, val onDoubleClick: () -> Unit): GestureDetector.SimpleOnGestureListener() {
    /**
     * Log tag shared by every callback below.
     */
    var GESTURETAGBUTTON = "MAINACTIVITYTOUCHMEBUTTON"

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        Log.d(GESTURETAGBUTTON, "single tap up")
        // Returning true consumes the raw tap, while the single-click action waits for
        // onSingleTapConfirmed instead.
        return true
    }

    override fun onDown(e: MotionEvent?): Boolean {
        Log.d(GESTURETAGBUTTON, "on down")
        return super.onDown(e)
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        Log.d(
            GESTURETAGBUTTON,
            "on fling\t Veloxity x \t\t$velocityX\t\tveloxity y\t\t$velocityY"
        )
        // Returning false leaves the fling unconsumed, so the detector reports it as not handled.
        return false
    }

    override fun onDoubleTap(e: MotionEvent?): Boolean {
        Log.d(GESTURETAGBUTTON, "double  tap ")
        onDoubleClick.invoke()
        return true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        Log.d(
            GESTURETAGBUTTON,
            "on scroll\t   \t\t$distanceX\t\tveloxity y\t\t$distanceY"
        )
        // Scrolls are likewise only logged and left unconsumed.
        return false
    }

    override fun onContextClick(e: MotionEvent?): Boolean {
        return super.onContextClick(e)
    }

    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        Log.d(GESTURETAGBUTTON, "single confirmed")
        onSingleClick.invoke()
        return true
    }

    override fun onShowPress(e: MotionEvent?) {
        super.onShowPress(e)
        Log.d(GESTURETAGBUTTON, "on show press")
    }

    override fun onDoubleTapEvent(e: MotionEvent?): Boolean {

        Log.d(GESTURETAGBUTTON, "on double tap")

        return super.onDoubleTapEvent(e)
    }

    override fun onLongPress(e: MotionEvent?) {
        super.onLongPress(e)
        Log.d(GESTURETAGBUTTON, "on long press")
    }
}
