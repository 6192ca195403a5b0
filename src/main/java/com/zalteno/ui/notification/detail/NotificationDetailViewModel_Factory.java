/*
 * Supplies NotificationDetailViewModel to Dagger: the factory stores a Provider of AccountRepo,
 * get() fetches a repo from it and delegates to newInstance, and newInstance invokes the ViewModel
 * constructor.
 */
package com.zalteno.ui.notification.detail;

import com.zalteno.data.repo.AccountRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDetailViewModel_Factory implements Factory<NotificationDetailViewModel> {
  private final Provider<AccountRepo> accountRepoProvider;

  public NotificationDetailViewModel_Factory(Provider<AccountRepo> accountRepoProvider) {
    this.accountRepoProvider = accountRepoProvider;
  }

  @Override
  public NotificationDetailViewModel get() {
    // Each get() yields a separate ViewModel, and the repo it receives is whatever the provider
    // returns at that call.
    return newInstance(accountRepoProvider.get());
  }

  /**
   * A static create is used instead of the constructor so that callers obtain factories in the
   * same way as the singleton key factories.
   */
  public static NotificationDetailViewModel_Factory create(
      Provider<AccountRepo> accountRepoProvider) {
    return new NotificationDetailViewModel_Factory(accountRepoProvider);
  }

  public static NotificationDetailViewModel newInstance(AccountRepo accountRepo) {
    return new NotificationDetailViewModel(accountRepo);
  }
}
