package com.zalteno.base.fragment

import androidx.fragment.app.DialogFragment
import com.zalteno.data.TokenManager
import com.zalteno.data.repo.AccountRepo
import javax.inject.Inject

/**
 * The injection target that the app's component names; no screen shows it yet.
 */
class AlertDialogFragment : DialogFragment() {

    @Inject
    lateinit var accountRepo: AccountRepo

    @Inject
    lateinit var tokenManager: TokenManager
}
