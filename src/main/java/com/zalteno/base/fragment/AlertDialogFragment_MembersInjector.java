/*
 * Fills an AlertDialogFragment's account repository and token manager after the fragment exists.
 * The constructor and create only store the two Providers. injectMembers calls each one and passes
 * the result to the fragment's setter through the static helpers, account repository first. The
 * static helpers take a ready value, so a caller that already holds one can set a single field
 * without a Provider.
 */
package com.zalteno.base.fragment;

import com.zalteno.data.TokenManager;
import com.zalteno.data.repo.AccountRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertDialogFragment_MembersInjector implements MembersInjector<AlertDialogFragment> {
  private final Provider<AccountRepo> accountRepoProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public AlertDialogFragment_MembersInjector(Provider<AccountRepo> accountRepoProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.accountRepoProvider = accountRepoProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static MembersInjector<AlertDialogFragment> create(
      Provider<AccountRepo> accountRepoProvider, Provider<TokenManager> tokenManagerProvider) {
    return new AlertDialogFragment_MembersInjector(accountRepoProvider, tokenManagerProvider);
  }

  /**
   * The providers are asked again on every call, so whether two fragments share an instance
   * depends only on each Provider's own scoping.
   */
  @Override
  public void injectMembers(AlertDialogFragment instance) {
    injectSetAccountRepo(instance, accountRepoProvider.get());
    injectSetTokenManager(instance, tokenManagerProvider.get());
  }

  public static void injectSetAccountRepo(AlertDialogFragment instance, AccountRepo accountRepo) {
    instance.setAccountRepo(accountRepo);
  }

  public static void injectSetTokenManager(AlertDialogFragment instance,
      TokenManager tokenManager) {
    instance.setTokenManager(tokenManager);
  }
}
