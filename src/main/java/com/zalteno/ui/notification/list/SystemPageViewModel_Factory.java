/*
 * Dagger factory that builds a SystemPageViewModel, asking its AccountRepo provider for a
 * repository on every get call and passing it to the constructor.
 */
package com.zalteno.ui.notification.list;

import com.zalteno.data.repo.AccountRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemPageViewModel_Factory implements Factory<SystemPageViewModel> {
  private final Provider<AccountRepo> accountRepoProvider;

  public SystemPageViewModel_Factory(Provider<AccountRepo> accountRepoProvider) {
    this.accountRepoProvider = accountRepoProvider;
  }

  @Override
  public SystemPageViewModel get() {
    // Each call constructs a new view model. Whether the repo is shared depends on the provider's
    // scope.
    return newInstance(accountRepoProvider.get());
  }

  public static SystemPageViewModel_Factory create(
      Provider<AccountRepo> accountRepoProvider) {
    return new SystemPageViewModel_Factory(accountRepoProvider);
  }

  // Builds directly from an existing repository without any provider.
  public static SystemPageViewModel newInstance(AccountRepo accountRepo) {
    return new SystemPageViewModel(accountRepo);
  }
}
