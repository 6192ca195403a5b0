/*
 * Dagger factory that builds a DevicePageViewModel, asking its AccountRepo provider for a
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
public final class DevicePageViewModel_Factory implements Factory<DevicePageViewModel> {
  private final Provider<AccountRepo> accountRepoProvider;

  public DevicePageViewModel_Factory(Provider<AccountRepo> accountRepoProvider) {
    this.accountRepoProvider = accountRepoProvider;
  }

  @Override
  public DevicePageViewModel get() {
    // Each call constructs a new view model. Whether the repo is shared depends on the provider's
    // scope.
    return newInstance(accountRepoProvider.get());
  }

  public static DevicePageViewModel_Factory create(
      Provider<AccountRepo> accountRepoProvider) {
    return new DevicePageViewModel_Factory(accountRepoProvider);
  }

  // Builds directly from an existing repository without any provider.
  public static DevicePageViewModel newInstance(AccountRepo accountRepo) {
    return new DevicePageViewModel(accountRepo);
  }
}
