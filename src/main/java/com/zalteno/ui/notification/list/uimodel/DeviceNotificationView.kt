/*
 * Binds one device notification into a list row: the location and device path, the subject in the
 * configured font and colour, the posted time, and indicators for notes and tags. Every view is
 * reassigned on each bind, so a recycled row keeps nothing from its previous notification. The
 * onClick attribute is lateinit and must be set before bind runs, or the click handler cannot be
 * attached.
 */
package com.zalteno.ui.notification.list.uimodel

import android.graphics.Color
import android.text.format.DateUtils
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zalteno.R
import com.zalteno.base.extension.parseHexColor
import com.zalteno.base.extension.setOnDebouncedClickListener
import com.zalteno.base.views.ViewBindingEpoxyModelWithHolder
import com.zalteno.data.model.DeviceNotification
import com.zalteno.databinding.DeviceNofificationViewBinding
import com.zalteno.ui.notification.detail.uimodel.TagData
import com.zalteno.util.formatTo
import com.zalteno.util.toDate
import java.util.concurrent.TimeUnit
import top.defaults.drawabletoolbox.DrawableBuilder

@EpoxyModelClass
abstract class DeviceNotificationView :
    ViewBindingEpoxyModelWithHolder<DeviceNofificationViewBinding>() {

    @EpoxyAttribute
    lateinit var deviceNotification: DeviceNotification

    @EpoxyAttribute
    lateinit var onClick: ((DeviceNotification) -> Unit)

    @EpoxyAttribute
    @FontRes
    var font: Int = R.font.poppins_regular

    @EpoxyAttribute
    @ColorRes
    var colorRes: Int = R.color.body_2

    override fun DeviceNofificationViewBinding.bind() {
        textDeviceLocation.text = StringBuilder().apply {
            // A missing location or device name falls back to the unknown string, giving for
            // example "Unknown > Sensor".
            append(deviceNotification.device?.location?.name ?: textDeviceLocation.context.getString(R.string.unknown))
            append(" > ")
            append(deviceNotification.device?.name ?: textDeviceLocation.context.getString(R.string.unknown))
        }.toString()

        textMessage.text = deviceNotification.subject
        textMessage.setTextColor(ContextCompat.getColor(textMessage.context, colorRes))
        textMessage.typeface = ResourcesCompat.getFont(textMessage.context, font)

        val currentTimeStamp = System.currentTimeMillis()

        val diff = currentTimeStamp - (deviceNotification.updatedAt?.toDate()?.time ?: 0)

        val oneDayInMs = TimeUnit.DAYS.toMillis(1)

        // Example: an update 3 hours ago gives a diff of 10,800,000 ms, below 86,400,000, so a
        // relative string at minute resolution is shown. A missing updatedAt is measured from 0
        // and always takes the first branch.
        if (diff > oneDayInMs)
            textPostedTime.text = deviceNotification.updatedAt?.toDate()?.formatTo("MMM dd, yyyy hh:mm:ss a")
        else
            textPostedTime.text = DateUtils.getRelativeTimeSpanString(deviceNotification.updatedAt?.toDate()?.time ?: 0, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)

        // A null notes value counts the same as empty notes and hides the icon.
        imageNote.isVisible = deviceNotification.notes?.isNotEmpty() == true

        // Null tags are dropped. For each remaining tag, the gradient colours are parsed with -1
        // passed to parseHexColor, and the angle defaults to 180 when it is absent.
        val tagList = deviceNotification.tags?.filterNotNull()?.map {
            val strokeColor = it.parseStrokeColor()
            val gradient = it.parseGradient()
            TagData(
                strokeColor = strokeColor.parseHexColor(),
                startColor = gradient.startColor.parseHexColor(-1),
                endColor = gradient.endColor.parseHexColor(-1),
                angel = gradient.angel ?: 180
            )
        } ?: emptyList()
        imageTag.setData(tagList)
        imageTag.isVisible = tagList.isNotEmpty()

        root.apply {
            // The background is rebuilt on each bind, giving a white fill with a grey ripple.
            background = DrawableBuilder()
                .solidColor(Color.WHITE)
                .rippleColor(Color.GRAY)
                .ripple()
                .build()

            // The debounced listener passes the notification bound here, so a recycled row reports
            // its current item.
            setOnDebouncedClickListener {
                onClick.invoke(deviceNotification)
            }
        }
    }
}
