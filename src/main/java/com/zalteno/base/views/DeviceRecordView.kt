/*
 * Paints a strip 20.2 dp tall. Each playback item becomes a grey rectangle and each notification a
 * rounded mark 2 dp wide, both placed by seconds since midnight. The scale matches TimelineView,
 * 10 dp per minute after a 52 dp left offset, so the two views line up when stacked. Setting
 * playbackItem redraws the view, but setting notifications does not, so a change to notifications
 * alone shows only at the next redraw.
 */
package com.zalteno.base.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.graphics.toColorInt
import com.zalteno.base.extension.parseHexColor
import com.zalteno.data.model.PlaybackItem
import com.zalteno.data.model.ResponseNotificationPlayback
import java.time.Duration
import java.time.LocalTime

class DeviceRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var playbackItem: List<PlaybackItem> = listOf()
        set(value) {
            field = value
            invalidate()
        }

    var notifications: List<ResponseNotificationPlayback> = listOf()

    private var paintRecord: Paint = Paint().apply {
        color = ("#EAEAEA").toColorInt()
        style = Paint.Style.FILL
    }

    /**
     * Shared by every notification: its colour is overwritten per mark, so a notification without
     * tags is filled with whatever colour the previous notification left.
     */
    private var paintTagFill: Paint = Paint().apply {
        color = ("#EAEAEA").toColorInt()
        style = Paint.Style.FILL
    }
    private var paintTagStroke: Paint = Paint().apply {
        color = ("#EAEAEA").toColorInt()
        style = Paint.Style.STROKE
        // 1 dp stroke; with the 0.5 dp inset used in onDraw, it stays inside the 0 to 20.2 dp
        // band.
        strokeWidth = getPx(1)
    }

    private val paintText by lazy {
        Paint().apply {
            color = ("#808080").toColorInt()
            style = Paint.Style.FILL
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
        }
    }

    // Horizontal span since midnight: 1/6 dp per second (10 dp per minute), shifted right by 52 dp.
    private fun getX(playbackItem: PlaybackItem): Pair<Float, Float> {
        // Midnight is built by zeroing the current time, and Duration.seconds drops fractions.
        // Example: a start of 01:30:00 is 5400 s, which gives 5400 × 1/6 dp ≈ 900 dp, and adding
        // 52 dp places it at about 952 dp.
        val start = Duration.between(
            LocalTime.now().withHour(0).withMinute(0).withSecond(0).withNano(0),
            playbackItem.startLocalTime()
        ).seconds * getPx(0.166666666)
        val end = Duration.between(
            LocalTime.now().withHour(0).withMinute(0).withSecond(0).withNano(0),
            playbackItem.endLocalTime()
        ).seconds * getPx(0.166666666)

        return Pair(start + getPx(52), end + getPx(52))
    }

    // A notification is drawn as a 2 dp wide mark at its start time.
    private fun getX(notification: ResponseNotificationPlayback): Pair<Float, Float> {
        val start = Duration.between(
            LocalTime.now().withHour(0).withMinute(0).withSecond(0).withNano(0),
            notification.startLocalTime()
        ).seconds * getPx(0.166666666)
        // The end ignores the notification's own end time and is always 2 dp after its start.
        val end = start + getPx(2)

        return Pair(start + getPx(52), end + getPx(52))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing to draw, so the canvas keeps only what super.onDraw painted.
        if (playbackItem.isEmpty() && notifications.isEmpty()) return

        playbackItem.forEach { playback ->
            canvas.drawRect(
                getX(playback).first,
                0f,
                getX(playback).second,
                getPx(20.2),
                paintRecord
            )
        }

        notifications.forEach { notification ->
            canvas.drawRoundRect(
                getX(notification).first,
                0f,
                getX(notification).second,
                getPx(20.2),
                getPx(2),
                getPx(2),
                paintTagFill.apply {
                    // Only the first tag sets the colour. A null or empty tag list leaves the
                    // paint unchanged.
                    notification.tags?.firstOrNull()?.let {
                        color = it.parseGradient().startColor.parseHexColor()
                    }
                }
            )
            // The outline is inset 0.5 dp top and bottom so half of the 1 dp stroke does not fall
            // outside the fill.
            canvas.drawRoundRect(
                getX(notification).first,
                0f + getPx(0.5),
                getX(notification).second,
                getPx(19.5),
                getPx(2),
                getPx(2),
                paintTagStroke.apply {
                    notification.tags?.firstOrNull()?.let {
                        color = it.parseStrokeColor().parseHexColor()
                    }
                }
            )
        }
    }

    /**
     * Density comes from system resources, not from this view's context.
     */
    private fun getPx(px: Int) = px.toFloat() * Resources.getSystem().displayMetrics.density
    private fun getPx(px: Double) = (px * Resources.getSystem().displayMetrics.density).toFloat()
}
