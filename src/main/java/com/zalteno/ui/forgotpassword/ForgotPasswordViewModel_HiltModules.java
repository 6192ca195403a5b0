/*
 * Registers ForgotPasswordViewModel with Hilt in two parts. BindsModule puts the ViewModel into a
 * map keyed by its fully qualified class name, and KeyModule adds that same name to a set of
 * strings.
 */
package com.zalteno.ui.forgotpassword;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgotPasswordViewModel_HiltModules {
  private ForgotPasswordViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    /**
     * The StringKey must stay identical to the string KeyModule.provide returns, because both
     * entries name the same ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalteno.ui.forgotpassword.ForgotPasswordViewModel")
    @NonNull
    public abstract ViewModel binds(@NonNull ForgotPasswordViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @NonNull
    public static String provide() {
      // Renaming or moving the class needs this literal and the map key above changed together.
      return "com.zalteno.ui.forgotpassword.ForgotPasswordViewModel";
    }
  }
}
