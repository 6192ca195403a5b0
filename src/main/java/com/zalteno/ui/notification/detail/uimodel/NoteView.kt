/*
 * Renders one NotesItem as an Epoxy row with author name, body, update time, a rounded grey
 * content background and a circle-cropped avatar. The item and the row click callback arrive as
 * lateinit Epoxy attributes, so both must be set before bind runs.
 */
package com.zalteno.ui.notification.detail.uimodel

import android.graphics.Color
import coil.load
import coil.transform.CircleCropTransformation
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zalteno.R
import com.zalteno.base.extension.px
import com.zalteno.base.views.ViewBindingEpoxyModelWithHolder
import com.zalteno.data.model.NotesItem
import com.zalteno.databinding.NoteViewBinding
import com.zalteno.util.formatTo
import com.zalteno.util.toDate
import top.defaults.drawabletoolbox.DrawableBuilder

@EpoxyModelClass(layout = R.layout.note_view)
abstract class NoteView : ViewBindingEpoxyModelWithHolder<NoteViewBinding>() {
    @EpoxyAttribute
    lateinit var notesItem: NotesItem

    @EpoxyAttribute
    lateinit var action: () -> Unit

    override fun NoteViewBinding.bind() {
        textName.text = notesItem.createdBy?.name
        textBody.text = notesItem.body
        // If updatedAt is null, or toDate or formatTo returns null, the text is set to null and
        // the field shows blank.
        textTime.text = notesItem.updatedAt?.toDate()?.formatTo("MMM dd, yyyy hh:mm:ss")
        layoutContentSmall.background =
            DrawableBuilder()
                .cornerRadius(16.px)
                .solidColor(Color.parseColor("#F0F2F5"))
                .build()
        // A null avatar_url shows the fallback drawable and a failed load shows the error
        // drawable; both are the generic avatar.
        imageAvatar.load(notesItem.createdBy?.avatar_url) {
            transformations(CircleCropTransformation())
            fallback(R.drawable.avatar_generic)
            error(R.drawable.avatar_generic)
        }
        layoutRoot.setOnClickListener {
            action.invoke()
        }
    }
}
