/*
 * Two Dagger modules register HomeViewModel with Hilt. One adds the class name to a set of
 * strings, and the other binds HomeViewModel into a ViewModel map under that same name.
 */
package com.zalteno.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds below.
      return "com.zalteno.ui.home.HomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.zalteno.ui.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }
}
