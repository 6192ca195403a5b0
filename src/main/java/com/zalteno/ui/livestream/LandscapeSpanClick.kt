package com.zalteno.ui.livestream

import android.view.View
import com.zalteno.databinding.LayoutControlLandscapeBinding

/**
 * Class [LandscapeSpanClick] sets the span count to the clicked index plus one
 */
class LandscapeSpanClick(
	private val index: Int,
	private val binding: LayoutControlLandscapeBinding,
	private val parent: ControlsSetup,
	private val viewState: LiveStreamViewState
) : (View) -> Unit {
	override fun invoke(view: View) {
		// Index is zero-based: index 0 requests span count 1, index 2 span count 3.
		parent.fragment.viewModel.updateSpanCount(index + 1)
	}
}
