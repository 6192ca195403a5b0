/*
 * Acts as a text callback that, whenever invoked, shows the payment-plans web page in a bottom
 * sheet on the live-stream fragment's child fragment manager.
 */
package com.zalteno.ui.livestream

import com.zalteno.base.views.WebviewBottomSheetDialogFragment
import com.zalteno.data.model.AccountStat

class AccountStatsUpgradeAction(
    private val accountStat: AccountStat,
    private val fragment: LiveStreamFragment,
    private val viewState: LiveStreamViewState
): (CharSequence) -> Unit {
    override fun invoke(text: CharSequence) {
        WebviewBottomSheetDialogFragment.newInstance(
            "https://app.example/settings/payment-settings/plans"
        ).show(fragment.childFragmentManager, null)
    }
}
