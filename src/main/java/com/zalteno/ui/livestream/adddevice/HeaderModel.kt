/*
 * Renders a collapsible section header whose title falls back to a default location label. Its end
 * icon follows the expand attribute, and a tap reports the current expand value before running
 * action.
 */
package com.zalteno.ui.livestream.adddevice

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalteno.R
import com.zalteno.base.extension.setDrawableEnd

@EpoxyModelClass
abstract class HeaderModel : EpoxyModelWithHolder<HeaderModel.Holder>() {

    @EpoxyAttribute var name: String? = null
    /**
     * Only chooses the end icon here; the row shows a new icon only after it is rebound with a new
     * value.
     */
    @EpoxyAttribute var expand: Boolean = false
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var action: () -> Unit
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var onChangeExpand: ((Boolean) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)

        val titleView = holder.titleView
        // A null, empty or whitespace-only name falls back to the default_location string.
        titleView.text = if(name.isNullOrBlank()) {
            titleView.context.getString(R.string.default_location)
        } else {
            name
        }
        val drawableEnd = ContextCompat
            .getDrawable(titleView.context, if (expand) R.drawable.ic_down else R.drawable.ic_up)
        titleView.setDrawableEnd(drawableEnd)

        holder.layoutRoot.setOnClickListener {
            // Passes the value as it was at bind time, so the callback must invert it itself to
            // toggle; it runs before action.
            onChangeExpand?.invoke(expand)
            action()
        }
    }

    inner class Holder : BaseEpoxyHolder() {
        val layoutRoot: LinearLayout by bind(R.id.layout_root)
        val titleView: TextView by bind(R.id.text_name)
    }
}
