/*
 * Epoxy model that only inflates the loading layout; bind sets nothing, so all instances look
 * identical.
 */
package com.zalteno.base.views

import com.airbnb.epoxy.EpoxyModelClass
import com.zalteno.databinding.LayoutLoadingBinding

@EpoxyModelClass
abstract class LoadingView : ViewBindingEpoxyModelWithHolder<LayoutLoadingBinding>() {
    override fun LayoutLoadingBinding.bind() {
    }
}
