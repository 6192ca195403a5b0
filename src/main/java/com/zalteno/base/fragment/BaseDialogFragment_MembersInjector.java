/*
 * Supplies a BaseDialogFragment with its account repository and token manager through its setters.
 * The Providers passed to create are stored untouched and are only called inside injectMembers.
 * That method sets the account repository first, then the token manager. The static helpers accept
 * plain values and call the setter directly, so they work without any Provider.
 */
package com.zalteno.base.fragment;

import com.zalteno.data.TokenManager;
import com.zalteno.data.repo.AccountRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<AccountRepo> accountRepoProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public BaseDialogFragment_MembersInjector(Provider<AccountRepo> accountRepoProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.accountRepoProvider = accountRepoProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(Provider<AccountRepo> accountRepoProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new BaseDialogFragment_MembersInjector(accountRepoProvider, tokenManagerProvider);
  }

  /**
   * Each call pulls fresh values from both providers; repeated calls overwrite what the earlier
   * ones set.
   */
  @Override
  public void injectMembers(BaseDialogFragment instance) {
    injectSetAccountRepo(instance, accountRepoProvider.get());
    injectSetTokenManager(instance, tokenManagerProvider.get());
  }

  public static void injectSetAccountRepo(BaseDialogFragment instance, AccountRepo accountRepo) {
    instance.setAccountRepo(accountRepo);
  }

  public static void injectSetTokenManager(BaseDialogFragment instance, TokenManager tokenManager) {
    instance.setTokenManager(tokenManager);
  }
}
