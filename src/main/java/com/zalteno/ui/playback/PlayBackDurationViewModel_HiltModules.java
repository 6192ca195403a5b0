/*
 * Dagger modules that register PlayBackDurationViewModel for Hilt's ViewModel lookup. BindsModule
 * places the injected instance in a String-keyed ViewModel map, and KeyModule adds the same class
 * name to a String set. Both strings must match exactly for the two registrations to line up.
 */
package com.zalteno.ui.playback;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Only groups the nested modules; the private constructor prevents instantiation.
 */
public final class PlayBackDurationViewModel_HiltModules {
  private PlayBackDurationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    /**
     * Puts PlayBackDurationViewModel into the ViewModel map, keyed by its fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalteno.ui.playback.PlayBackDurationViewModel")
    public abstract ViewModel binds(PlayBackDurationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule; renaming or moving the ViewModel
      // class requires updating both strings.
      return "com.zalteno.ui.playback.PlayBackDurationViewModel";
    }
  }
}
