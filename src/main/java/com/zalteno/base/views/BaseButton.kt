/*
 * A FrameLayout that inflates its label layout into itself and takes its initial text from the
 * android:text attribute in XML. The text property then reads and writes the inner label directly.
 */
package com.zalteno.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalteno.databinding.LayoutBaseButtonBinding

/**
 * The app's button: a label (android:text) on the background the screens give it.
 */
class BaseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with this view as parent and attached at once, so the label is its child before
     * init reads attributes.
     */
    private val binding = LayoutBaseButtonBinding.inflate(LayoutInflater.from(context), this, true)

    var text: CharSequence?
        get() = binding.textButtonText.text
        set(value) {
            binding.textButtonText.text = value
        }

    init {
        // getText(0) indexes the one-element attribute array and gives null when android:text is
        // absent; recycle returns the array to the system pool.
        val attributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        text = attributes.getText(0)
        attributes.recycle()
    }
}
