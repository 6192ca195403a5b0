/*
 * Fragment for the secure login phone number screen; it only supplies its view model to
 * BaseFragment.
 */
package com.zalteno.ui.menu.securelogin.phoneNumber

import androidx.fragment.app.viewModels
import com.zalteno.base.fragment.BaseFragment

class PhoneNumberFragment : BaseFragment() {
    override val viewModel: PhoneNumberViewModel by viewModels()
}
