/*
 * Ties NotificationSettingViewModel into Hilt's ViewModel lookup: BindsModule maps the class's
 * fully qualified name to the instance as a ViewModel, and KeyModule contributes that name to a
 * set of string keys.
 */
package com.zalteno.ui.menu.notificationsetting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationSettingViewModel_HiltModules {
  private NotificationSettingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    /**
     * This key must stay identical to the literal in KeyModule.provide, because both spell out the
     * class name by hand.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalteno.ui.menu.notificationsetting.NotificationSettingViewModel")
    public abstract ViewModel binds(NotificationSettingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalteno.ui.menu.notificationsetting.NotificationSettingViewModel";
    }
  }
}
