/*
 * Renders one device row in an Epoxy list, either for live view or, when forPlayback is set, for
 * recorded playback. bind builds the device name with an optional grey " (Viewing)" suffix and
 * picks the gradient colors for the start icon. It also wires the tap to action and the long press
 * to onStartDrag, and shows a circular badge with the notification count. Every value is read from
 * the attributes at bind time, so the row only changes when the model is rebound.
 */
package com.zalteno.ui.livestream.adddevice

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalteno.R
import com.zalteno.base.extension.changedDrawableGradient
import com.zalteno.base.extension.setDrawableStart
import com.zalteno.data.model.Device
import top.defaults.drawabletoolbox.DrawableBuilder

@EpoxyModelClass
abstract class DeviceModel : EpoxyModelWithHolder<DeviceModel.Holder>() {

    /**
     * Selects the mode: false colors the icon by live streaming state, true colors it by whether
     * recordings exist and limits dragging to rows that have them.
     */
    @EpoxyAttribute var forPlayback: Boolean = false
    @EpoxyAttribute var device: Device? = null
    @EpoxyAttribute var viewing: Boolean = false
    /**
     * DoNotHash keeps this lambda out of Epoxy's equals/hashCode diffing, so a new lambda alone
     * does not count as a model change; it must be set before bind runs.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var action: () -> Unit
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var onStartDrag: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)

        val textDeviceName = holder.textDeviceName

        val spannableStringBuilder = SpannableStringBuilder(device?.name)
        if (viewing) {
            val colorSpan = ForegroundColorSpan(Color.parseColor("#C4C4C4"))
            // The span starts where the name ends: for a name "Cam 1" (length 5) it covers indices
            // 5 to 15, the ten characters of " (Viewing)".
            val startIndex = spannableStringBuilder.length
            spannableStringBuilder.append(" (Viewing)")
            // INCLUSIVE_EXCLUSIVE means text later inserted at the span start takes the color,
            // while text appended after it does not.
            spannableStringBuilder.setSpan(colorSpan, startIndex, spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        textDeviceName.text = spannableStringBuilder

        if (!forPlayback) {
            // Comparing to true treats any null link in the chain as not streaming.
            val streaming = device?.deviceDetail?.deviceLiveStream?.isStreaming == true
            val startColor = if (streaming) Color.parseColor("#46D86C") else Color.parseColor("#F96E6E")
            val endColor = if (streaming) Color.parseColor("#0B9830") else Color.parseColor("#CC2020")
            // Both device and its deviceIcon must be non-null here, or the !! throws during bind.
            val drawableStart = textDeviceName.changedDrawableGradient(device?.deviceIcon!!, startColor, endColor)

            textDeviceName.setDrawableStart(drawableStart)
        } else {
            // A null chain or an empty playback list both count as no playback, giving the flat
            // color pair.
            val havePlayback = (device?.recordingPlayback?.playback?.size ?: 0) > 0
            val startColor = if (havePlayback) Color.parseColor("#46D86C") else Color.parseColor("#DEDEDE")
            val endColor = if (havePlayback) Color.parseColor("#0B9830") else Color.parseColor("#DEDEDE")
            val drawableStart = textDeviceName.changedDrawableGradient(device?.deviceIcon!!, startColor, endColor)

            textDeviceName.setDrawableStart(drawableStart)
        }

        // Returning false leaves the long press unconsumed, so no drag starts for a playback row
        // without recordings; returning true consumes it after onStartDrag runs.
        holder.layoutRoot.setOnLongClickListener {
            if (forPlayback) {
                val havePlayback = (device?.recordingPlayback?.playback?.size ?: 0) > 0
                if (!havePlayback) {
                    return@setOnLongClickListener false
                }
            }
            onStartDrag?.invoke(it)
            return@setOnLongClickListener true
        }
        holder.layoutRoot.setOnClickListener {
            action()
        }

        // Null notifications count as zero, which hides the badge.
        val notificationCount = device?.recordingPlayback?.notifications?.size ?: 0
        val textNotification = holder.textNotification
        textNotification.visibility = if (notificationCount > 0) View.VISIBLE else View.GONE
        // The oval badge background is built again on every bind.
        val backgroundNotification = DrawableBuilder()
            .oval()
            .solidColor(Color.parseColor("#339C9C9C"))
            .build()
        textNotification.background = backgroundNotification
        textNotification.text = notificationCount.toString()
    }

    inner class Holder : BaseEpoxyHolder() {

        val layoutRoot: LinearLayout by bind(R.id.layout_root)
        val textDeviceName: TextView by bind(R.id.text_device_name)
        val textNotification: TextView by bind(R.id.text_notification)
        val imageHaveNotification: ImageView by bind(R.id.image_have_notification)
    }
}
