package com.zalteno.base.extension

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.TypefaceSpan
import android.view.GestureDetector
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A TypefaceSpan that draws with the given font file rather than a family name.
 */
class CustomTypefaceSpan(family: String, private val typeface: Typeface?) : TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) = apply(ds)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: TextPaint) {
        if (typeface != null) paint.typeface = typeface
    }
}

/**
 * GONE, or INVISIBLE (keeping the view's space) when [gone] is false.
 */
fun View.hide(gone: Boolean = true) {
    visibility = if (gone) View.GONE else View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * dp to px with the system's density, like [px].
 */
fun Int.getPx(): Int = px

@JvmName("getPxOf")
fun getPx(dp: Int): Int = dp.px

/**
 * Ignores a click that comes within half a second of the one before on the same view.
 */
fun View.setOnDebouncedClickListener(action: (View) -> Unit) {
    var lastClick = -DEBOUNCE_MILLIS
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= DEBOUNCE_MILLIS) {
            lastClick = now
            action(it)
        }
    }
}

private const val DEBOUNCE_MILLIS = 500L

@SuppressLint("ClickableViewAccessibility")
fun View.setGestureDetector(onClick: () -> Unit, onDoubleClick: () -> Unit) {
    val detector = GestureDetector(context, MyGestureDetector(onClick, onDoubleClick))
    setOnTouchListener { _, event ->
        detector.onTouchEvent(event)
        true
    }
}

fun TextView.setDrawableStart(drawable: Drawable?) {
    drawableStart = drawable
}

fun TextView.setDrawableEnd(drawable: Drawable?) {
    drawableEnd = drawable
}

fun spToPx(context: Context, sp: Float): Int = context.spToPx(sp)

fun sizeSpan(text: CharSequence?, textSize: Int): SpannableStringBuilder = SpannableStringBuilder(text ?: "").sizeSpan(textSize)

fun typeFaceSpan(message: CharSequence?, font: Int): SpannableStringBuilder = SpannableStringBuilder(message ?: "").typeFaceSpan(font)

fun parseHexColor(color: String): Int = color.parseHexColor()

fun getKeyboardHeight(context: Context): Int = context.getKeyboardHeight()

fun hideKeyBoard(view: TextView) = view.hideKeyBoard()

fun showKeyBoard(view: TextView) = view.showKeyBoard()

/**
 * Tells [callback] each time the soft keyboard opens or closes while the owner is resumed; it
 * stops listening, and leaves the owner, on pause.
 */
class KeyboardEventListener(
    private val activity: AppCompatActivity,
    private val callback: (isOpen: Boolean) -> Unit
) : DefaultLifecycleObserver {

    private var wasOpen = activity.isKeyboardOpen()

    private val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val isOpen = activity.isKeyboardOpen()
        if (isOpen != wasOpen) {
            wasOpen = isOpen
            callback(isOpen)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        activity.rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onPause(owner: LifecycleOwner) {
        activity.rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        owner.lifecycle.removeObserver(this)
    }
}
