/*
 * Registers LiveStreamViewModel with Hilt through two modules. KeyModule contributes its class
 * name into a string set, and BindsModule puts the view model into a ViewModel map keyed by that
 * same name.
 */
package com.zalteno.ui.livestream;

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
public final class LiveStreamViewModel_HiltModules {
  private LiveStreamViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalteno.ui.livestream.LiveStreamViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * The StringKey below must match the string returned by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalteno.ui.livestream.LiveStreamViewModel")
    public abstract ViewModel binds(LiveStreamViewModel vm);
  }
}
