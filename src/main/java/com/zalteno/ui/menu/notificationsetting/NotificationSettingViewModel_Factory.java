/*
 * Creates NotificationSettingViewModel for Dagger: create() wraps a Provider of AccountRepo, get()
 * pulls a repo from that provider each time it is called, and newInstance passes the repo to the
 * ViewModel constructor.
 */
package com.zalteno.ui.menu.notificationsetting;

import com.zalteno.data.repo.AccountRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingViewModel_Factory implements Factory<NotificationSettingViewModel> {
  private final Provider<AccountRepo> accountRepoProvider;

  public NotificationSettingViewModel_Factory(Provider<AccountRepo> accountRepoProvider) {
    this.accountRepoProvider = accountRepoProvider;
  }

  @Override
  public NotificationSettingViewModel get() {
    // The Provider is consulted on every call rather than once, so each ViewModel receives
    // whatever repo the provider yields at that moment.
    return newInstance(accountRepoProvider.get());
  }

  public static NotificationSettingViewModel_Factory create(
      Provider<AccountRepo> accountRepoProvider) {
    return new NotificationSettingViewModel_Factory(accountRepoProvider);
  }

  /**
   * newInstance is static so that callers holding an AccountRepo can build the ViewModel without a
   * factory.
   */
  public static NotificationSettingViewModel newInstance(AccountRepo accountRepo) {
    return new NotificationSettingViewModel(accountRepo);
  }
}
