/*
 * A handler that takes a piece of text and opens the payment plans page in a web bottom sheet. The
 * sheet is shown on the fragment's child fragment manager with no tag.
 */
package com.zalteno.ui.playback.play

import com.zalteno.base.views.WebviewBottomSheetDialogFragment
import com.zalteno.data.model.AccountStat

internal class UpgradePlansClick(private val accountStats: AccountStat,
                                                 private val fragment: PlaybackFragment,
                                                 private val liveStreamViewState: PlaybackViewState): (CharSequence) -> Unit {
    override fun invoke(it: CharSequence) {
        WebviewBottomSheetDialogFragment.newInstance("https://vendor.example/settings/payment-settings/plans")
            .show(fragment.childFragmentManager, null)
    }
}
