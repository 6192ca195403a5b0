/*
 * Binds the no-camera-license row through view binding, styling the upgrade button and sending
 * taps on the whole row to action.
 */
package com.zalteno.ui.livestream.adddevice

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zalteno.base.extension.setBackgroundButtonNormal
import com.zalteno.base.views.ViewBindingEpoxyModelWithHolder
import com.zalteno.databinding.NoCameraLicenseViewBinding

@EpoxyModelClass
abstract class NoCameraLicenseModel : ViewBindingEpoxyModelWithHolder<NoCameraLicenseViewBinding>() {

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var action: () -> Unit

    /**
     * The click goes on layoutRoot, so a tap anywhere in the row runs action.
     */
    override fun NoCameraLicenseViewBinding.bind() {
        buttonUpgradeNow.setBackgroundButtonNormal()
        layoutRoot.setOnClickListener { action() }
    }
}
