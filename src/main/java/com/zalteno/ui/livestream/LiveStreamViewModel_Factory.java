/*
 * Dagger factory for LiveStreamViewModel, whose only dependency is an AccountRepo. get pulls one
 * from the provider and hands it to newInstance, which calls the constructor.
 */
package com.zalteno.ui.livestream;

import com.zalteno.data.repo.AccountRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveStreamViewModel_Factory implements Factory<LiveStreamViewModel> {
  private final Provider<AccountRepo> accountRepoProvider;

  public LiveStreamViewModel_Factory(Provider<AccountRepo> accountRepoProvider) {
    this.accountRepoProvider = accountRepoProvider;
  }

  @Override
  public LiveStreamViewModel get() {
    // The provider is queried on every call, and a new view model is built each time.
    return newInstance(accountRepoProvider.get());
  }

  public static LiveStreamViewModel_Factory create(Provider<AccountRepo> accountRepoProvider) {
    return new LiveStreamViewModel_Factory(accountRepoProvider);
  }

  public static LiveStreamViewModel newInstance(AccountRepo accountRepo) {
    return new LiveStreamViewModel(accountRepo);
  }
}
