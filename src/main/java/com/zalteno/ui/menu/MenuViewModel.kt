/*
 * Exposes the account repository's current-account flow to MenuFragment and forwards its logout
 * reset to that repository.
 */
package com.zalteno.ui.menu

import com.zalteno.base.viewmodel.BaseViewModel
import com.zalteno.data.model.Account
import com.zalteno.data.repo.AccountRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MenuViewModel @Inject constructor(private val accountRepo: AccountRepo) : BaseViewModel() {

    fun accountFlow(): Flow<Account> = accountRepo.currentAccountFlow

    fun reset() {
        accountRepo.reset()
    }
}
