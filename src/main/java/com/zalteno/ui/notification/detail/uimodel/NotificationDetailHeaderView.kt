/*
 * Fills a header view from one DeviceNotification: subject, message lines as bulleted rows,
 * timestamp, device and location, gradient tag chips and clickable attachment chips. Each bind
 * clears and refills the three dynamic containers, then hides each section whose source is null or
 * empty. The data and the three callbacks arrive as lateinit Epoxy attributes and must all be set
 * before bind.
 */
package com.zalteno.ui.notification.detail.uimodel

import android.graphics.Color
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zalteno.R
import com.zalteno.base.extension.parseHexColor
import com.zalteno.base.extension.px
import com.zalteno.base.extension.setOnDebouncedClickListener
import com.zalteno.base.views.ViewBindingEpoxyModelWithHolder
import com.zalteno.data.model.DeviceNotification
import com.zalteno.databinding.LayoutAttachmentBinding
import com.zalteno.databinding.LayoutItemNotificationContentBinding
import com.zalteno.databinding.LayoutTagNotificationBinding
import com.zalteno.databinding.NotificationDetailHeaderViewBinding
import com.zalteno.util.formatTo
import com.zalteno.util.toDate
import top.defaults.drawabletoolbox.DrawableBuilder

@EpoxyModelClass(layout = R.layout.notification_detail_header_view)
abstract class NotificationDetailHeaderView :
    ViewBindingEpoxyModelWithHolder<NotificationDetailHeaderViewBinding>() {
    @EpoxyAttribute
    lateinit var deviceNotification: DeviceNotification

    /**
     * Receives the attachment URL paired with its displayed name, in that order.
     */
    @EpoxyAttribute
    lateinit var downloadAttach: (Pair<String, String>) -> Unit

    @EpoxyAttribute
    lateinit var addNote: () -> Unit

    @EpoxyAttribute
    lateinit var action: () -> Unit

    override fun NotificationDetailHeaderViewBinding.bind() {
        textTitle.text = deviceNotification.subject
        // For "A\r\n\r\nB", split gives ["A\r", "\r", "B"]. The filter drops "\r" because it is
        // blank once carriage returns are removed. Kept entries keep their own "\r". A null
        // message gives null contents.
        val contents =
            (deviceNotification.message?.split("\n"))?.filter { it.replace("\r", "").isNotBlank() }
        layoutContent.run {
            // Views are rebound, so children from a previous bind are removed first; otherwise
            // rows would pile up.
            removeAllViews()
            contents?.forEach { content ->
                addView(
                    LayoutItemNotificationContentBinding.inflate(LayoutInflater.from(context))
                        .apply { textView.text = "- $content" }.root
                )
            }
        }
        layoutContent.isVisible = !contents.isNullOrEmpty()
        textTimestamp.text = deviceNotification.updatedAt?.toDate()?.formatTo("MMM dd, yyyy hh:mm:ss")
        textDeviceName.text = deviceNotification.device?.name
        textLocation.text = deviceNotification.device?.location?.name
        layoutTags.run {
            removeAllViews()
            // Null entries get no chip.
            deviceNotification.tags?.filterNotNull()?.forEach { tag ->
                addView(LayoutTagNotificationBinding.inflate(LayoutInflater.from(context))
                    .apply {
                        val tagGradient = tag.parseGradient()
                        // With no gradient angle it uses 270. Both gradient colours pass -1 to
                        // parseHexColor as the default, and the stroke colour comes from
                        // parseStrokeColor.
                        val tagBackground =
                            DrawableBuilder()
                                .rectangle()
                                .cornerRadius(28.px)
                                .gradient()
                                .linearGradient()
                                .angle(
                                    tagGradient.angel ?: 270
                                )
                                .gradientColors(
                                    tagGradient.startColor.parseHexColor(-1),
                                    tagGradient.endColor.parseHexColor(-1),
                                    null
                                )
                                .hairlineBordered()
                                .strokeColor(tag.parseStrokeColor().parseHexColor())
                                .build()
                        textView.setTextColor(tag.textColor.parseHexColor())
                        textView.background = tagBackground
                        textView.text = tag.name
                    }.root)
            }
        }
        // Visibility checks the raw tags list, before nulls are filtered.
        groupTag.isVisible = !deviceNotification.tags.isNullOrEmpty()
        layoutAttachments.run {
            removeAllViews()
            // Built once per bind and set on every attachment chip.
            val background = DrawableBuilder()
                .rectangle()
                .solidColor(Color.parseColor("#EFEFEF"))
                .cornerRadius(8.px)
                .ripple()
                .build()
            deviceNotification.attachments?.forEachIndexed { index, attachment ->
                addView(LayoutAttachmentBinding.inflate(LayoutInflater.from(context)).apply {
                    textViewAttachment.background = background
                    textViewAttachment.text = attachment
                    textViewAttachment.setOnDebouncedClickListener {
                        try {
                            // Attachments and attachmentUrls are paired by position. A null URL
                            // list gives an empty URL, and the callback still fires. With
                            // attachments [a, b] and URLs [u], tapping b throws on get(1); the
                            // catch swallows it and downloadAttach is not called.
                            val url = deviceNotification.attachmentUrls?.get(index) ?: ""
                            downloadAttach.invoke(url to attachment.orEmpty())
                        } catch (e: Exception) {
                        }
                    }

                }.root)
            }
        }
        groupAttachments.isVisible = !deviceNotification.attachments.isNullOrEmpty()
        buttonAddNote.setOnDebouncedClickListener {
            addNote.invoke()
        }
        // A plain tap on layoutRoot has no debounce, unlike the add-note and attachment buttons.
        layoutRoot.setOnClickListener {
            action.invoke()
        }
    }
}
