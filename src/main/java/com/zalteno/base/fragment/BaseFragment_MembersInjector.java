/*
 * Gives a BaseFragment four dependencies through setters: account repository, token manager,
 * shared-preference manager and app manager. Providers are stored by the constructor, and create
 * simply forwards to it, so nothing is fetched until injectMembers runs. That method fetches one
 * value from each Provider in the order listed and hands it to the matching static helper. Each
 * helper calls one setter with a value it is given, so it can set that single field without going
 * through injectMembers.
 */
package com.zalteno.base.fragment;

import com.zalteno.data.AppManager;
import com.zalteno.data.SharedPreferenceManager;
import com.zalteno.data.TokenManager;
import com.zalteno.data.repo.AccountRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<AccountRepo> accountRepoProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The argument order here must match create and any caller passing positional providers, since
   * all four are distinct types but wired by position.
   */
  public BaseFragment_MembersInjector(Provider<AccountRepo> accountRepoProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<AppManager> appManagerProvider) {
    this.accountRepoProvider = accountRepoProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<AccountRepo> accountRepoProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<AppManager> appManagerProvider) {
    return new BaseFragment_MembersInjector(accountRepoProvider, tokenManagerProvider, sharedPreferenceManagerProvider, appManagerProvider);
  }

  /**
   * Four setter calls in a fixed order; code in a setter can rely on the fields set before it,
   * such as the account repository and token manager, but not on the two set after it.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    injectSetAccountRepo(instance, accountRepoProvider.get());
    injectSetTokenManager(instance, tokenManagerProvider.get());
    injectSetSharedPreferenceManager(instance, sharedPreferenceManagerProvider.get());
    injectSetAppManager(instance, appManagerProvider.get());
  }

  public static void injectSetAccountRepo(BaseFragment instance, AccountRepo accountRepo) {
    instance.setAccountRepo(accountRepo);
  }

  public static void injectSetTokenManager(BaseFragment instance, TokenManager tokenManager) {
    instance.setTokenManager(tokenManager);
  }

  /**
   * Sets only the shared-preference manager, leaving the other three fields as they are.
   */
  public static void injectSetSharedPreferenceManager(BaseFragment instance,
      SharedPreferenceManager sharedPreferenceManager) {
    instance.setSharedPreferenceManager(sharedPreferenceManager);
  }

  public static void injectSetAppManager(BaseFragment instance, AppManager appManager) {
    instance.setAppManager(appManager);
  }
}
