/*
 * Builds MenuViewModel instances for Dagger: the factory keeps a Provider of AccountRepo, and on
 * each get() it asks that provider for a repo and hands it to newInstance, which calls the
 * constructor.
 */
package com.zalteno.ui.menu;

import com.zalteno.data.repo.AccountRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  private final Provider<AccountRepo> accountRepoProvider;

  public MenuViewModel_Factory(Provider<AccountRepo> accountRepoProvider) {
    this.accountRepoProvider = accountRepoProvider;
  }

  @Override
  public MenuViewModel get() {
    // A new MenuViewModel is built on every call, while whether the AccountRepo is shared depends
    // on the provider's scope.
    return newInstance(accountRepoProvider.get());
  }

  public static MenuViewModel_Factory create(Provider<AccountRepo> accountRepoProvider) {
    return new MenuViewModel_Factory(accountRepoProvider);
  }

  public static MenuViewModel newInstance(AccountRepo accountRepo) {
    return new MenuViewModel(accountRepo);
  }
}
