/*
 * Builds ForgotPasswordViewModel for Dagger, taking its AccountRepo from the provider given at
 * construction.
 */
package com.zalteno.ui.forgotpassword;

import com.zalteno.data.repo.AccountRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<AccountRepo> accountRepoProvider;

  public ForgotPasswordViewModel_Factory(Provider<AccountRepo> accountRepoProvider) {
    this.accountRepoProvider = accountRepoProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Each call fetches the repo from the provider and creates a new ViewModel, so this factory
    // itself caches nothing.
    return newInstance(accountRepoProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(Provider<AccountRepo> accountRepoProvider) {
    return new ForgotPasswordViewModel_Factory(accountRepoProvider);
  }

  /**
   * The static path lets callers that already hold an AccountRepo build the ViewModel without a
   * Provider.
   */
  public static ForgotPasswordViewModel newInstance(AccountRepo accountRepo) {
    return new ForgotPasswordViewModel(accountRepo);
  }
}
