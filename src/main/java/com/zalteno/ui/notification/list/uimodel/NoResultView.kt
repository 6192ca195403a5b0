/*
 * Epoxy model for the notification list's empty-result row; when bound, it copies its message into
 * the layout's text view.
 */
package com.zalteno.ui.notification.list.uimodel

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zalteno.R
import com.zalteno.base.views.ViewBindingEpoxyModelWithHolder
import com.zalteno.databinding.NofificationNoResultViewBinding

@EpoxyModelClass(layout = R.layout.nofification_no_result_view)
abstract class NoResultView : ViewBindingEpoxyModelWithHolder<NofificationNoResultViewBinding>() {

    /**
     * Defaults to empty, so a model built without a message shows a blank row instead of failing.
     */
    @EpoxyAttribute
    var message: String = ""

    override fun NofificationNoResultViewBinding.bind() {
        textMessage.text = message
    }
}
