/*
 * Fills a BaseBottomSheetDialogFragment's account repository and token manager through its
 * setters. create and the constructor only keep the Providers, and nothing is fetched at that
 * point. injectMembers fetches one value from each Provider and hands it to the matching static
 * helper, account repository before token manager. The helpers need no Provider, so either field
 * can also be set on its own.
 */
package com.zalteno.base.fragment;

import com.zalteno.data.TokenManager;
import com.zalteno.data.repo.AccountRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBottomSheetDialogFragment_MembersInjector implements MembersInjector<BaseBottomSheetDialogFragment> {
  private final Provider<AccountRepo> accountRepoProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public BaseBottomSheetDialogFragment_MembersInjector(Provider<AccountRepo> accountRepoProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.accountRepoProvider = accountRepoProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static MembersInjector<BaseBottomSheetDialogFragment> create(
      Provider<AccountRepo> accountRepoProvider, Provider<TokenManager> tokenManagerProvider) {
    return new BaseBottomSheetDialogFragment_MembersInjector(accountRepoProvider, tokenManagerProvider);
  }

  /**
   * The providers are called once per injectMembers call, so injecting the same sheet twice
   * replaces both values with whatever the providers return then.
   */
  @Override
  public void injectMembers(BaseBottomSheetDialogFragment instance) {
    injectSetAccountRepo(instance, accountRepoProvider.get());
    injectSetTokenManager(instance, tokenManagerProvider.get());
  }

  public static void injectSetAccountRepo(BaseBottomSheetDialogFragment instance,
      AccountRepo accountRepo) {
    instance.setAccountRepo(accountRepo);
  }

  public static void injectSetTokenManager(BaseBottomSheetDialogFragment instance,
      TokenManager tokenManager) {
    instance.setTokenManager(tokenManager);
  }
}
