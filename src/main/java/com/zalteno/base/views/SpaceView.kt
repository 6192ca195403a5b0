/*
 * Epoxy spacer model whose height is spaceDp converted to pixels on each bind.
 */
package com.zalteno.base.views

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zalteno.base.extension.getPx
import com.zalteno.databinding.LayoutSpaceBinding

@EpoxyModelClass
abstract class SpaceView : ViewBindingEpoxyModelWithHolder<LayoutSpaceBinding>() {
    @EpoxyAttribute
    var spaceDp = 1

    override fun LayoutSpaceBinding.bind() {
        view.apply {
            // Reassigning layoutParams, rather than only mutating them, makes the view request a
            // new layout with the new height.
            layoutParams = layoutParams.apply {
                height = spaceDp.getPx()
            }
        }
    }
}
