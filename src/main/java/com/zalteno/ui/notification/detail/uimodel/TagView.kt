/*
 * Draws a stack of tag bands into a square area, one horizontal band per TagData, top to bottom.
 * setData swaps the list and requests a redraw. onDraw then configures one shared DrawableBuilder
 * for each band with a gradient or solid fill, a one-unit border and corner rounding by position,
 * and builds and draws a drawable in that band's slot. The default list holds one white band with
 * a light grey border.
 */
package com.zalteno.ui.notification.detail.uimodel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.zalteno.base.extension.getPx
import top.defaults.drawabletoolbox.DrawableBuilder

class TagView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val drawable : DrawableBuilder by lazy {
        DrawableBuilder()
    }

    var tags: List<TagData> = mutableListOf(TagData(strokeColor = Color.parseColor("#DEDEDE"), startColor = Color.WHITE, endColor = Color.WHITE))

    /**
     * An empty list is ignored and the current tags stay, but the view is redrawn either way.
     */
    fun setData(tags: List<TagData>) {
        if (tags.isNotEmpty()) {
            this.tags = tags
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = 36.getPx()
        // Integer division splits the height evenly; if 36.getPx() were 108, seven tags would get
        // 15 each and leave 3 unused at the bottom.
        val height = 36.getPx() / tags.size
        for ((index, tag) in tags.withIndex()) {
            if (tag.isGradient) {
                // The angle is offset by 90, so the default angel of 180 is passed as 270.
                drawable.gradient().linearGradient()
                    .angle((tag.angel+90))
                    .startColor(tag.startColor).endColor(tag.endColor)
                    .hairlineBordered()
                    .strokeWidth(1.getPx())
                    .strokeColor(tag.strokeColor)
            } else {
                drawable.gradient(false).solidColor(tag.solidColor)
                    .hairlineBordered()
                    .strokeWidth(1.getPx())
                    .strokeColor(tag.strokeColor)
            }

            when {
                // A single band rounds all four corners, the first band only its top, the last
                // only its bottom, and middle bands none. Every branch sets the radii because the
                // builder keeps the previous band's settings.
                index == 0 && tags.size == 1 -> {
                    drawable.rectangle()
                        .cornerRadii(8.getPx(), 8.getPx(), 8.getPx(), 8.getPx())
                }
                index == 0 -> {
                    drawable.rectangle()
                        .cornerRadii(8.getPx(), 8.getPx(), 0, 0)
                }
                index == tags.size -1 -> {
                    drawable.rectangle()
                        .cornerRadii(0, 0, 8.getPx(), 8.getPx())
                }
                else -> {
                    drawable.rectangle()
                        .cornerRadii(0, 0, 0, 0)
                }
            }

            val drawableTag = drawable.build()
            drawableTag.setBounds(0, height * index, width, height * index + height)
            drawableTag.draw(canvas)
        }
    }
}
