/*
 * Adds LoginViewModel to Dagger's ViewModel multibindings in two parts: BindsModule puts the
 * injected instance into a map under a class-name key, and KeyModule contributes the same string
 * to a set of keys.
 */
package com.zalteno.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    /**
     * Puts LoginViewModel into the ViewModel map, keyed by its fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalteno.ui.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same literal as the map key in BindsModule, so renaming or moving the class means editing
      // both strings.
      return "com.zalteno.ui.login.LoginViewModel";
    }
  }
}
