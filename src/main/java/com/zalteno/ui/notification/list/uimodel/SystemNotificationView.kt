/*
 * Epoxy model for one system notification row. It picks a status icon from keywords in the message
 * text, rebuilds the message word by word with font and colour spans, and shows the creation time
 * relative to now.
 */
package com.zalteno.ui.notification.list.uimodel

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zalteno.R
import com.zalteno.base.extension.typeFaceSpan
import com.zalteno.base.views.ViewBindingEpoxyModelWithHolder
import com.zalteno.data.model.SystemNotification
import com.zalteno.databinding.SystemNofificationViewBinding
import com.zalteno.util.toDate
import java.util.Locale

@EpoxyModelClass(layout = R.layout.system_nofification_view)
abstract class SystemNotificationView : ViewBindingEpoxyModelWithHolder<SystemNofificationViewBinding>() {

    /**
     * Must be assigned before bind runs, because bind reads it first and an unset lateinit
     * property throws.
     */
    @EpoxyAttribute
    lateinit var systemNotification: SystemNotification

    override fun SystemNofificationViewBinding.bind() {
        val ctx = textMessage.context
        // The checks run in order, so a message that contains both "recording stopped" and
        // "online" gets the stop icon. If no keyword matches, the result is 0, which is not a
        // drawable resource.
        val icon = when {
            (systemNotification.data?.message?.lowercase(Locale.getDefault())
                ?.contains("recording stopped") == true) -> R.drawable.ic_nf_stop
            (systemNotification.data?.message?.lowercase(Locale.getDefault())
                ?.contains("recording started") == true) -> R.drawable.ic_nf_start
            (systemNotification.data?.message?.lowercase(Locale.getDefault())
                ?.contains("online") == true) -> R.drawable.ic_nf_online
            (systemNotification.data?.message?.lowercase(Locale.getDefault())
                ?.contains("offline") == true) -> R.drawable.ic_nf_offline
            else -> 0
        }
        imageDevice.setImageResource(icon)
        // Splitting on a single space keeps empty entries where spaces repeat. A null message
        // gives no words, so the text ends up empty.
        val words = systemNotification.data?.message?.split(" ") ?: mutableListOf()
        val buffer = SpannableStringBuilder()
        words.forEachIndexed { index, value ->
            when (index) {
                // Only the second word gets the body_1 colour and the semi-bold font. For example,
                // in "Device ABC went offline" only "ABC" is highlighted.
                1 -> {
                    val spID = SpannableStringBuilder().apply {
                        val colorPrimary: ForegroundColorSpan = ForegroundColorSpan(
                            ContextCompat.getColor(ctx, R.color.body_1)
                        )
                        val start = length
                        append(value)
                        setSpan(colorPrimary, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    buffer.append(spID.typeFaceSpan(R.font.poppins_semi_bold))

                }
                else -> buffer.append(value.typeFaceSpan(R.font.poppins_regular))
            }
            // A space is added after every word, including the last, so any non-empty result ends
            // with a trailing space.
            buffer.append(" ")
        }
        textMessage.text = buffer
        // If the creation date or its conversion is null, the time falls back to 0 ms. It is then
        // shown relative to now at minute resolution.
        textPostedTime.text = DateUtils.getRelativeTimeSpanString(
            systemNotification.createdAt?.toDate()?.time ?: 0L, System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS
        )
    }
}
