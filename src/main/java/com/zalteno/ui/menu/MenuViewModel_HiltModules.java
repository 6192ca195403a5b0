/*
 * Registers MenuViewModel with Hilt through two Dagger modules: BindsModule puts the class into a
 * map of ViewModels keyed by its fully qualified name, and KeyModule adds that same name to a set
 * of strings.
 */
package com.zalteno.ui.menu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MenuViewModel_HiltModules {
  private MenuViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    /**
     * The StringKey here and the string that KeyModule.provide returns are the same literal, so
     * renaming or moving the class means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalteno.ui.menu.MenuViewModel")
    public abstract ViewModel binds(MenuViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalteno.ui.menu.MenuViewModel";
    }
  }
}
