/*
 * Shared Factory<String> for KeyModule's view model name. Every get or provide call returns that
 * name after Dagger's null check.
 */
package com.zalteno.ui.notification.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevicePageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DevicePageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns one instance, created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module ever returns null, rather than passing null
    // on.
    return Preconditions.checkNotNullFromProvides(DevicePageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DevicePageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DevicePageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
