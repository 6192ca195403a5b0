/*
 * Dagger factory that builds HomeViewModel from two providers. get resolves an AccountRepo and a
 * SharedPreferenceManager and passes them to newInstance, which calls the constructor; create is
 * the static way to obtain the factory.
 */
package com.zalteno.ui.home;

import com.zalteno.data.SharedPreferenceManager;
import com.zalteno.data.repo.AccountRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<AccountRepo> accountRepoProvider;

  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  public HomeViewModel_Factory(Provider<AccountRepo> accountRepoProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    this.accountRepoProvider = accountRepoProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Both providers are queried again on every call, and newInstance always constructs a new
    // object, so each get returns a distinct HomeViewModel.
    return newInstance(accountRepoProvider.get(), sharedPreferenceManagerProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<AccountRepo> accountRepoProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    return new HomeViewModel_Factory(accountRepoProvider, sharedPreferenceManagerProvider);
  }

  public static HomeViewModel newInstance(AccountRepo accountRepo,
      SharedPreferenceManager sharedPreferenceManager) {
    return new HomeViewModel(accountRepo, sharedPreferenceManager);
  }
}
