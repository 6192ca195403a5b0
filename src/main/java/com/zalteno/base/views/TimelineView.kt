/*
 * Fills the view with light grey and draws a ruler of one tick per minute from midnight up to, but
 * not including, the time in to (04:10 by default). Ticks are 1 dp wide and 10 dp apart, starting
 * 52 dp from the left. Every tenth minute gets a taller tick and an HH:mm:ss label. Assigning to
 * triggers a redraw.
 */
package com.zalteno.base.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.graphics.toColorInt
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import top.defaults.drawabletoolbox.DrawableBuilder

class TimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val paintText by lazy {
        Paint().apply {
            color = ("#808080").toColorInt()
            style = Paint.Style.FILL
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
        }
    }

    private val drawableLine: Drawable by lazy {
        DrawableBuilder()
            .solidColor("#C4C4C4".toColorInt())
            .build()
    }

    var to: LocalTime? = LocalTime.of(4, 10, 0)
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawColor("#F9F9F9".toColorInt())

        // One tick per minute, 10 dp apart; every tenth minute gets a taller tick and a label.
        var start = LocalTime.of(0, 0, 0)
        var padding = 52
        // Example: with to at 04:10, minutes 0 to 249 are drawn, 250 ticks in all, and the last
        // one sits at 52 + 2490 = 2542 dp. With to at 00:00, nothing is drawn.
        while (start.isBefore(to)) {
            val startVal = padding * getPx(1)
            // Ten-minute ticks are 12 dp tall; the others are 5 dp.
            val h = if (start.minute % 10 == 0) getPx(12) else getPx(5)

            drawableLine.setBounds(
                startVal.toInt(),
                0,
                (getPx(1) + startVal).toInt(),
                h.toInt()
            )
            drawableLine.draw(canvas)

            if (start.minute % 10 == 0) {
                // The label's left edge aligns with its tick, and its baseline is 24 dp down,
                // below the 12 dp tick.
                canvas.drawText(
                    start.format(DateTimeFormatter.ofPattern("HH:mm:ss")),
                    startVal,
                    getPx(24),
                    paintText
                )
            }

            start = start.plusMinutes(1)
            // padding counts dp, so it advances by the same 10 dp as each minute step.
            padding += 10
        }

    }

    private fun getPx(px: Int) = px.toFloat() * Resources.getSystem().displayMetrics.density
    private fun getPx(px: Float) = px * Resources.getSystem().displayMetrics.density
    private fun getPx(px: Double) = (px * Resources.getSystem().displayMetrics.density).toFloat()
}
