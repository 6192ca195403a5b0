/*
 * Epoxy model that inflates empty_note_view; its bind sets no view, so every instance looks the
 * same.
 */
package com.zalteno.ui.notification.detail.uimodel

import com.airbnb.epoxy.EpoxyModelClass
import com.zalteno.R
import com.zalteno.base.views.ViewBindingEpoxyModelWithHolder
import com.zalteno.databinding.EmptyNoteViewBinding

@EpoxyModelClass(layout = R.layout.empty_note_view)
abstract class EmptyNoteView : ViewBindingEpoxyModelWithHolder<EmptyNoteViewBinding>() {

    override fun EmptyNoteViewBinding.bind() {
    }
}
