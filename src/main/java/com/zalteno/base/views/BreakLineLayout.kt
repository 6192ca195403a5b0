/*
 * A ViewGroup that places visible children left to right and wraps to a new line when the next
 * child would pass the inner width. onMeasure and onLayout apply the same wrapping rule, so the
 * measured height matches the positions given. Every child needs MarginLayoutParams, which the
 * generate and check overrides ensure; margins count toward both the wrap test and each line's
 * height.
 */
package com.zalteno.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out in a row and starts a new line where the next child would not fit.
 */
class BreakLineLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The inner width available to children.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // Under an UNSPECIFIED width there is no limit, so everything stays on one line.
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var x = 0
        var y = 0
        var lineHeight = 0
        var width = 0
        forEachVisible { child ->
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            // The x > 0 test puts an over-wide child alone on its own line rather than leaving an
            // empty line before it. For example, with a width of 100 and children 60, 50 and 30
            // wide, the 50 wraps to line two and the 30 joins it at x 50.
            if (!unbounded && x > 0 && x + childWidth > maxWidth) {
                x = 0
                y += lineHeight
                lineHeight = 0
            }
            x += childWidth
            // Width is the widest line; in that example it ends at 80.
            width = maxOf(width, x)
            lineHeight = maxOf(lineHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
        // resolveSize keeps the spec: EXACTLY uses its size, and AT_MOST caps the content size.
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(y + lineHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Wraps against the width actually assigned.
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var lineHeight = 0
        forEachVisible { child ->
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            if (x > 0 && x + childWidth > maxWidth) {
                x = 0
                y += lineHeight
                lineHeight = 0
            }
            // Margins are added when placing a child, and its right margin is part of the advance.
            val left = paddingLeft + x + lp.leftMargin
            val top = paddingTop + y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += childWidth
            lineHeight = maxOf(lineHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
    }

    private inline fun forEachVisible(action: (View) -> Unit) {
        // GONE children are skipped in both passes; INVISIBLE ones still take space.
        for (i in 0 until childCount) getChildAt(i).takeIf { it.visibility != GONE }?.let(action)
    }

    override fun generateLayoutParams(attrs: AttributeSet?) = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams() = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?) = MarginLayoutParams(p)

    /**
     * When this returns false, ViewGroup converts the params with generateLayoutParams(p), so the
     * casts to MarginLayoutParams hold.
     */
    override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams
}
