/*
 * Supplies Dagger with the String that PlayBackDurationViewModel_HiltModules.KeyModule.provide()
 * returns; get() calls the static provide(), and create() hands out one shared, stateless
 * instance.
 */
package com.zalteno.ui.playback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayBackDurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayBackDurationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // A null from the module's provide() raises NullPointerException here instead of reaching the
  // injected String.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayBackDurationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlayBackDurationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayBackDurationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
