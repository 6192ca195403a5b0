/*
 * Hilt modules for DevicePageViewModel. BindsModule puts the view model into a map of ViewModel
 * bindings keyed by its class name, and KeyModule adds that same name to a set of strings.
 */
package com.zalteno.ui.notification.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DevicePageViewModel_HiltModules {
  private DevicePageViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.zalteno.ui.notification.list.DevicePageViewModel")
    public abstract ViewModel binds(DevicePageViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same literal as the map key above.
      return "com.zalteno.ui.notification.list.DevicePageViewModel";
    }
  }
}
