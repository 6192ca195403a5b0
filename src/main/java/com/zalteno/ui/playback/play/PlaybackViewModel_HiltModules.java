/*
 * Dagger modules register PlaybackViewModel with Hilt. One binds the instance into a ViewModel map
 * under its class name, and the other adds that same name to a string set.
 */
package com.zalteno.ui.playback.play;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlaybackViewModel_HiltModules {
  /**
   * The class is never instantiated; it only groups the nested modules.
   */
  private PlaybackViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    /**
     * Puts PlaybackViewModel into the ViewModel map, keyed by its fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalteno.ui.playback.play.PlaybackViewModel")
    public abstract ViewModel binds(PlaybackViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalteno.ui.playback.play.PlaybackViewModel";
    }
  }
}
