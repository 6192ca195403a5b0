/*
 * Serves the string from NotificationSettingViewModel_HiltModules.KeyModule.provide as a Dagger
 * Factory of String, with one shared factory instance.
 */
package com.zalteno.ui.menu.notificationsetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initialises InstanceHolder on the first call to create, so the stateless instance is
    // built at that point and every later caller reuses it.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, and since provide returns
    // a constant literal, the check always passes.
    return Preconditions.checkNotNullFromProvides(NotificationSettingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NotificationSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
