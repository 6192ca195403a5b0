/*
 * Epoxy model for one section header row in the notification list; when bound, it puts the header
 * string into the layout's text view.
 */
package com.zalteno.ui.notification.list.uimodel

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zalteno.R
import com.zalteno.base.views.ViewBindingEpoxyModelWithHolder
import com.zalteno.databinding.HeaderNofificationViewBinding

@EpoxyModelClass(layout = R.layout.header_nofification_view)
abstract class HeaderNotificationView : ViewBindingEpoxyModelWithHolder<HeaderNofificationViewBinding>() {

    /**
     * Must be set before the model is bound, because reading an unset lateinit property throws.
     */
    @EpoxyAttribute
    lateinit var header: String

    override fun HeaderNofificationViewBinding.bind() {
        textHeader.text = header
    }
}
