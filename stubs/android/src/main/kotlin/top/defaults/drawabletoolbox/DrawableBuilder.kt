// Stand-in for top.defaults drawabletoolbox (not the real library): builds the shapes the app asks for.
package top.defaults.drawabletoolbox

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable

/**
 * Collects a shape's settings; each [build] makes a new GradientDrawable from them, inside a
 * RippleDrawable after [ripple]. A builder may be reused: settings stay until changed.
 * Sizes are in px.
 */
class DrawableBuilder {
    private var shape = GradientDrawable.RECTANGLE
    private var radii = FloatArray(8)
    private var solidColor = Color.TRANSPARENT
    private var gradient = false
    private var gradientType = GradientDrawable.LINEAR_GRADIENT
    private var angle = 0
    private var startColor = Color.TRANSPARENT
    private var centerColor: Int? = null
    private var endColor = Color.TRANSPARENT
    private var strokeWidth = 0
    private var strokeColor = Color.TRANSPARENT
    private var ripple = false
    private var rippleColor = 0x33000000

    fun rectangle() = apply { shape = GradientDrawable.RECTANGLE }

    fun oval() = apply { shape = GradientDrawable.OVAL }

    fun cornerRadius(radius: Int) = cornerRadii(radius, radius, radius, radius)

    /** Radii clockwise from the top left corner. */
    fun cornerRadii(topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int) = apply {
        radii = listOf(topLeft, topRight, bottomRight, bottomLeft)
            .flatMap { listOf(it.toFloat(), it.toFloat()) }.toFloatArray()
    }

    fun solidColor(color: Int) = apply { solidColor = color }

    /** Fills with the gradient colours instead of the solid colour, or with the solid colour on false. */
    fun gradient(useGradient: Boolean = true) = apply { gradient = useGradient }

    fun linearGradient() = apply { gradientType = GradientDrawable.LINEAR_GRADIENT }

    /** Degrees as in a shape's XML gradient (0 runs left to right, 270 top to bottom), in steps of 45. */
    fun angle(angle: Int) = apply { this.angle = angle }

    fun startColor(color: Int) = apply { startColor = color }

    fun endColor(color: Int) = apply { endColor = color }

    fun gradientColors(startColor: Int, endColor: Int, centerColor: Int?) = apply {
        this.startColor = startColor
        this.endColor = endColor
        this.centerColor = centerColor
    }

    /** A 1 px border; [strokeWidth] may widen it. */
    fun hairlineBordered() = apply { strokeWidth = 1 }

    fun strokeWidth(width: Int) = apply { strokeWidth = width }

    fun strokeColor(color: Int) = apply { strokeColor = color }

    fun rippleColor(color: Int) = apply { rippleColor = color }

    /** Adds touch feedback in [rippleColor], kept within the shape. */
    fun ripple() = apply { ripple = true }

    fun build(): Drawable {
        val content = shapeDrawable().apply {
            if (gradient) {
                gradientType = this@DrawableBuilder.gradientType
                orientation = ORIENTATIONS[Math.floorMod(angle + 22, 360) / 45]
                colors = listOfNotNull(startColor, centerColor, endColor).toIntArray()
            } else {
                setColor(solidColor)
            }
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }
        if (!ripple) return content
        val mask = shapeDrawable().apply { setColor(Color.WHITE) }
        return RippleDrawable(ColorStateList.valueOf(rippleColor), content, mask)
    }

    private fun shapeDrawable() = GradientDrawable().also {
        it.shape = shape
        if (shape == GradientDrawable.RECTANGLE) it.cornerRadii = radii.copyOf()
    }

    private companion object {
        /** Orientation by angle / 45, counter-clockwise from left to right. */
        val ORIENTATIONS = arrayOf(
            Orientation.LEFT_RIGHT, Orientation.BL_TR, Orientation.BOTTOM_TOP, Orientation.BR_TL,
            Orientation.RIGHT_LEFT, Orientation.TR_BL, Orientation.TOP_BOTTOM, Orientation.TL_BR
        )
    }
}

/** Stacks drawables bottom first; an inset applies to the layer added last. */
class LayerDrawableBuilder {
    private val layers = mutableListOf<Drawable>()
    private val insetsTop = mutableListOf<Int>()

    fun add(drawable: Drawable) = apply {
        layers += drawable
        insetsTop += 0
    }

    fun insetTop(inset: Int) = apply { insetsTop[insetsTop.lastIndex] = inset }

    fun build() = LayerDrawable(layers.toTypedArray()).apply {
        insetsTop.forEachIndexed { index, top -> setLayerInset(index, 0, top, 0, 0) }
    }
}
