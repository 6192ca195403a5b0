/*
 * Fills a BaseActivity's dependencies through its setters, taking a token manager, app manager and
 * account repo from the providers supplied at construction. injectMembers fetches each value from
 * its provider at call time and hands it to the matching static helper, which calls one setter.
 */
package com.zalteno.base.activity;

import com.zalteno.data.AppManager;
import com.zalteno.data.TokenManager;
import com.zalteno.data.repo.AccountRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AccountRepo> accountRepoProvider;

  public BaseActivity_MembersInjector(Provider<TokenManager> tokenManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<AccountRepo> accountRepoProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.appManagerProvider = appManagerProvider;
    this.accountRepoProvider = accountRepoProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<TokenManager> tokenManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<AccountRepo> accountRepoProvider) {
    return new BaseActivity_MembersInjector(tokenManagerProvider, appManagerProvider, accountRepoProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The order is token manager, app manager, then account repo; each get() happens just before
    // its setter, so a provider that throws leaves the later setters uncalled.
    injectSetTokenManager(instance, tokenManagerProvider.get());
    injectSetAppManager(instance, appManagerProvider.get());
    injectSetAccountRepo(instance, accountRepoProvider.get());
  }

  // These static helpers let a caller set a single dependency on an existing instance without
  // building the injector.
  public static void injectSetTokenManager(BaseActivity instance, TokenManager tokenManager) {
    instance.setTokenManager(tokenManager);
  }

  public static void injectSetAppManager(BaseActivity instance, AppManager appManager) {
    instance.setAppManager(appManager);
  }

  public static void injectSetAccountRepo(BaseActivity instance, AccountRepo accountRepo) {
    instance.setAccountRepo(accountRepo);
  }
}
