/*
 * Extension helpers for views, text spans, unit conversion, the soft keyboard, drawables and
 * bitmaps, and seek bar touch handling. Span helpers each copy the receiver into a new
 * SpannableStringBuilder and apply one span over the full length, so they can be chained. The
 * drawable path reads a resource, rasterizes it with getBitmapFromVectorDrawable and masks a
 * gradient onto it with addGradient. The compound drawable properties all read and write through
 * one four-slot array, so setting one side keeps the other three.
 */
package com.zalteno.base.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.SparseArray
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment

import com.zalteno.R
import com.zalteno.base.application.StreamsApplication

import top.defaults.drawabletoolbox.DrawableBuilder

/**
 * Makes the whole string one clickable span. A color of 0 keeps the link color that
 * ClickableSpan's default updateDrawState applies, and any other value overrides it. The callback
 * gets the original receiver string, not the returned builder.
 */
inline fun String.click(
    isUnderlineText: Boolean = false,
    color: Int = 0,
    crossinline click: (CharSequence) -> Unit
): SpannableStringBuilder {
    val builderString = SpannableStringBuilder(this)
    builderString.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                click(this@click)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = isUnderlineText
                if (color != 0) ds.color = color
            }
        },
        0,
        builderString.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return builderString
}

/**
 * Works like the String version but on a copy, so the receiver's existing spans are carried over
 * and the receiver itself is not changed.
 */
inline fun SpannableStringBuilder.click(
    isUnderlineText: Boolean = false,
    color: Int = 0,
    crossinline click: (CharSequence) -> Unit
): SpannableStringBuilder {
    val builderString = SpannableStringBuilder(this)
    builderString.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                click(this@click)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = isUnderlineText
                if (color != 0) ds.color = color
            }
        },
        0,
        builderString.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return builderString
}

/**
 * Needs StreamsApplication.instance to be set, or the !! throws. The EXCLUSIVE_INCLUSIVE flag lets
 * text appended at the end pick up the font.
 */
fun SpannableStringBuilder?.typeFaceSpan(fontRest: Int): SpannableStringBuilder {
    val builderString = SpannableStringBuilder(this)
    val typeface = ResourcesCompat.getFont(StreamsApplication.instance!!, fontRest)
    builderString.setSpan(
        CustomTypefaceSpan("", typeface),
        0,
        builderString.length,
        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )
    return builderString

}

fun String?.typeFaceSpan(fontRest: Int): SpannableStringBuilder {
    val builderString = SpannableStringBuilder(this)
    val typeface = ResourcesCompat.getFont(StreamsApplication.instance!!, fontRest)
    builderString.setSpan(
        CustomTypefaceSpan("", typeface),
        0,
        builderString.length,
        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )
    return builderString
}

/**
 * AbsoluteSizeSpan with an Int is in pixels, so a size in sp must be converted first, for example
 * with spToPx. INCLUSIVE_INCLUSIVE extends the size to text inserted at either end.
 */
fun String?.sizeSpan(textSize: Int): SpannableStringBuilder {
    val builderString = SpannableStringBuilder(this)

    builderString.setSpan(
        AbsoluteSizeSpan(textSize),
        0,
        builderString.length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    return builderString

}

fun String?.underlineSpan(): SpannableStringBuilder {
    val builderString = SpannableStringBuilder(this)
    builderString.setSpan(UnderlineSpan(), 0, builderString.length, 0)
    return builderString
}

fun SpannableStringBuilder?.sizeSpan(textSize: Int): SpannableStringBuilder {
    val builderString = SpannableStringBuilder(this)

    builderString.setSpan(
        AbsoluteSizeSpan(textSize),
        0,
        builderString.length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    return builderString

}


/**
 * All children write into one shared array keyed by view id, so children need distinct ids for
 * their states to stay separate. Pass the returned array to restoreChildViewStates.
 */
fun ViewGroup.saveChildViewStates(): SparseArray<Parcelable> {
    val childViewStates = SparseArray<Parcelable>()
    this.children.forEach { child ->
        child.saveHierarchyState(childViewStates)
    }
    return childViewStates
}

fun ViewGroup.restoreChildViewStates(childViewStates: SparseArray<Parcelable>) {
    this.children.forEach { child ->
        child.restoreHierarchyState(childViewStates)
    }
}

/**
 * Divides by the screen density and truncates, so at density 2.0, 48.dp gives 24. It turns pixels
 * into dp.
 */
inline val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Multiplies by the density and truncates toward zero. At density 1.5, 10.px is 15 and 3.px is 4,
 * since 4.5 is cut down.
 */
inline val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

inline val Double.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Uses the context's display metrics, so the user's font scale is included. At density 2 and font
 * scale 1, 14sp gives 28.
 */
fun Context.spToPx(sp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics).toInt()

/**
 * Sends plain text with ACTION_SEND directly, without a chooser. An empty message is allowed.
 */
fun Fragment.shareIntent(message: String = "") {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_TEXT, message)
    intent.type = "text/plain"
    startActivity(intent)
}
/**
 * Clears focus before asking the input method to hide. If the service cannot be cast, the safe
 * cast leaves nothing to do.
 */
fun TextView.hideKeyBoard() {
    this.clearFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun Activity.hideKeyBoard() {
    //Find the currently focused view, so we can grab the correct window token from it.
    currentFocus?.let { view ->
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

}

/**
 * Focus is requested first because showSoftInput acts on the focused view. SHOW_IMPLICIT shows the
 * keyboard without marking it as forced.
 */
fun TextView.showKeyBoard() {
    requestFocus()
    val imm =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * The array order is start, top, end, bottom, and the four properties below index it that way.
 */
private inline val TextView.drawables
    get() = compoundDrawablesRelative

private fun TextView.setDrawables(start: Drawable?, top: Drawable?, end: Drawable?, buttom: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, buttom)
}

/**
 * Each setter reads the current other three sides and passes them back, so only one side changes.
 * The intrinsic-bounds call sizes the new drawable from its own dimensions.
 */
var TextView.drawableStart: Drawable?
    get() = drawables[0]
    set(value) = setDrawables(value, drawableTop, drawableEnd, drawableBottom)

var TextView.drawableTop: Drawable?
    get() = drawables[1]
    set(value) = setDrawables(drawableStart, value, drawableEnd, drawableBottom)

var TextView.drawableEnd: Drawable?
    get() = drawables[2]
    set(value) = setDrawables(drawableStart, drawableTop, value, drawableBottom)

var TextView.drawableBottom: Drawable?
    get() = drawables[3]
    set(value) = setDrawables(drawableStart, drawableTop, drawableEnd, value)

/**
 * A nonzero error turns on the error stroke and an end error icon, and 0 resets both. The padding
 * is set after the drawable, and paddingEnd is applied as right padding.
 */
fun EditText.checkError(error: Int, paddingEnd: Int = 12.px) {
    val hasError = error != 0
    if (hasError) setBackgroundStrokeError() else setBackgroundStrokeNormal()
    drawableEnd =
        if (hasError) ContextCompat.getDrawable(
            this.context,
            R.drawable.ic_error_14dp
        ) else null
    setPadding(paddingLeft, paddingTop, paddingEnd, paddingBottom)
}

/**
 * Builds a new rounded hairline-bordered background on each call. The stroke color comes from the
 * error color resource.
 */
fun View.setBackgroundStrokeError() {
    background =
        DrawableBuilder()
            .cornerRadius(8.px)
            .hairlineBordered()
            .strokeColor(
                ContextCompat.getColor(
                    context,
                    R.color.error
                )
            )
            .build()
}

fun View.setBackgroundStrokeNormal() {
    background =
        DrawableBuilder()
            .cornerRadius(8.px)
            .hairlineBordered()
            .strokeColor(
                ContextCompat.getColor(context, R.color.border)
            ).build()
}

/**
 * Any exception from parsing, such as a malformed string or a null receiver, returns the fallback
 * instead of throwing.
 */
fun String?.parseHexColor(fallback: Int = Color.GRAY): Int {
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        fallback
    }
}

/**
 * Calls getInputMethodWindowVisibleHeight by reflection and casts the result to Int. getMethod
 * throws if the method is not present on the runtime class.
 */
fun Context.getKeyboardHeight(): Int {
    val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val method = inputMethodManager.javaClass.getMethod("getInputMethodWindowVisibleHeight")
    method.isAccessible = true
//This gives the height of the keyboard
    return method.invoke(inputMethodManager) as Int
}

val Activity.rootView: View
    get() = findViewById<View>(android.R.id.content)

fun Context.convertDpToPx(dp: Float): Float {
// Convert the dps to pixels, based on density scale
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
}

/**
 * The threshold is 50dp in pixels. At density 3 that is 150, so a root height of 2000 with a 1200
 * high visible frame gives 800, and the method returns true.
 */
fun Activity.isKeyboardOpen(): Boolean {
    val r = Rect()
    this.rootView.getWindowVisibleDisplayFrame(r)
    val screenHeight = rootView.height
// Visible frame shrinks while the soft keypad is shown.
    val keypadHeight = screenHeight - r.height()
    return keypadHeight > Math.round(convertDpToPx(50f))
}

fun Activity.isKeyboardClosed(): Boolean = !isKeyboardOpen()

/**
 * The vertical gradient runs at angle 270 with 8dp corners and a ripple. Each call replaces the
 * background with a new drawable.
 */
fun View.setBackgroundButtonNormal(startColor: Int = Color.parseColor("#6065EA"), endColor: Int = Color.parseColor("#3A3EA6")) {
    background =
        DrawableBuilder()
            .gradient()
            .linearGradient()
            .angle(270)
            .startColor(startColor)
            .endColor(endColor)
            .cornerRadius(8.px)
            .ripple()
            .build()
}

/**
 * Throws if the resource cannot be loaded. The tint is set on the wrapped drawable, which is also
 * what is returned.
 */
fun View.changedDrawableTint(id: Int, color: Int): Drawable {
    val drawable = AppCompatResources.getDrawable(context, id)!!
    val wrapDrawable = DrawableCompat.wrap(drawable)
    DrawableCompat.setTint(wrapDrawable, color)
    return wrapDrawable
}

/**
 * The resource must give a VectorDrawable after wrapping, or the cast throws. The vector is
 * rasterized at its intrinsic size, then the gradient is masked to its shape.
 */
fun View.changedDrawableGradient(id: Int, startColor: Int, endColor: Int): BitmapDrawable {
    val drawable = AppCompatResources.getDrawable(context, id)!!
    val wrapDrawable = DrawableCompat.wrap(drawable)
    val bitmap = (wrapDrawable as VectorDrawable).getBitmapFromVectorDrawable()
    val bitmapGradient = bitmap.addGradient(startColor, endColor)
    return BitmapDrawable(resources, bitmapGradient)

}

/**
 * Creates the bitmap at the intrinsic size, so that size must be positive or createBitmap throws.
 * Drawing also sets the drawable's bounds to fill the bitmap.
 */
fun VectorDrawable.getBitmapFromVectorDrawable(): Bitmap {
    val bitmap = Bitmap.createBitmap(this.intrinsicWidth, this.intrinsicHeight, Bitmap.Config.ARGB_8888);
    val canvas = Canvas(bitmap);
    this.setBounds(0, 0, canvas.width, canvas.height);
    this.draw(canvas);

    return bitmap;
}

fun Drawable.getBitmapFromDrawable(): Bitmap {
    val bitmap = Bitmap.createBitmap(this.intrinsicWidth, this.intrinsicHeight, Bitmap.Config.ARGB_8888);
    val canvas = Canvas(bitmap);
    this.setBounds(0, 0, canvas.width, canvas.height);
    this.draw(canvas);

    return bitmap;
}

fun Bitmap.addGradient(startColor: Int, endColor: Int): Bitmap? {
    val width = this.width
    val height = this.height
    val returnedBitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(returnedBitmap)
    // The source is drawn first so the SRC_IN paint below has destination pixels to keep. The
    // gradient shows only where the original is opaque, and transparent areas stay empty.
    canvas.drawBitmap(this, 0f, 0f, null)

    val paint = Paint()
    // At 270 degrees cos is about 0 and sin is -1; the canvas's y axis points down, so the
    // gradient runs from the top to (0, height): vertical only, across the whole icon.
    val angle = Math.toRadians(270.0)
    val x = 0f + width * Math.cos(angle)
    val y = 0f - height * Math.sin(angle)

    paint.shader = LinearGradient(
        0f, 0f,
        x.toFloat(),
        y.toFloat(),
        startColor, endColor, Shader.TileMode.CLAMP);
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint);
    return returnedBitmap
}

/**
 * Builds a widened hit rectangle from the thumb's bounds plus a 20dp offset. The touch point is
 * tested in the seek bar's own coordinates.
 */
private fun isWithinThumb(event: MotionEvent, seekBar: SeekBar): Boolean {
    val thumb = seekBar.thumb
    val thumbBounds = thumb.bounds// Thumb 's Bounds

    // Calculate new bounds as expected
    val width = thumbBounds.width();
    val height = thumbBounds.height();

    val offset = 20.px
    val rect = Rect()
    rect.left = thumbBounds.left - width + offset
    rect.right = thumbBounds.right + width + offset
    rect.bottom = thumbBounds.bottom + height + offset

    return rect.contains(event.x.toInt(), event.y.toInt())
}

/**
 * The captured mIsDragging flag persists across events for this listener. It is set only by a DOWN
 * inside the thumb area. Until then, MOVE events are consumed without moving the bar, so a press
 * on the track cannot jump the progress.
 */
fun SeekBar.enableOnlyDragThumb() {
    var mIsDragging = false
    this.setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                if (!mIsDragging) {
                    return@setOnTouchListener true
                } else {
                    return@setOnTouchListener this.onTouchEvent(event)
                }
            }
            // A DOWN outside the thumb while not dragging returns true, which consumes it. A DOWN
            // inside starts dragging, and true keeps the later MOVE events coming to this
            // listener.
            MotionEvent.ACTION_DOWN -> {
                if (!isWithinThumb(event, this)) {
                    if (!mIsDragging) {
                        return@setOnTouchListener !isWithinThumb(event, this)
                    } else {
                        mIsDragging = false
                        return@setOnTouchListener false
                    }
                } else {
                    mIsDragging = true
                    return@setOnTouchListener true
                }
            }
            // Ending a drag clears the flag and falls through to false, so the seek bar's own
            // handling still sees the UP.
            MotionEvent.ACTION_UP -> {
                if (!mIsDragging) {
                    return@setOnTouchListener !isWithinThumb(event, this)
                } else {
                    mIsDragging = false
                }
            }
            else -> return@setOnTouchListener this.onTouchEvent(event)
        }
        false
    }

}
/**
 * Opens the URL in a Custom Tab. Any exception from parsing or launching is caught and ignored, so
 * a failed launch does nothing visible.
 */
fun Context.launchUrl(
    url: String
) {
    try {
        val intent = CustomTabsIntent.Builder().build()
        intent.launchUrl(this, Uri.parse(url))
    } catch (e: Exception) {
    }

}
