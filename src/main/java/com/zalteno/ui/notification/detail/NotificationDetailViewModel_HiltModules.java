/*
 * Makes NotificationDetailViewModel available to Hilt's ViewModel map: BindsModule binds the class
 * under its fully qualified name as the key, and KeyModule publishes that same name into a set of
 * strings.
 */
package com.zalteno.ui.notification.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationDetailViewModel_HiltModules {
  private NotificationDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    /**
     * The class name is written out literally here and again in KeyModule.provide, so the two must
     * be edited together.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalteno.ui.notification.detail.NotificationDetailViewModel")
    public abstract ViewModel binds(NotificationDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalteno.ui.notification.detail.NotificationDetailViewModel";
    }
  }
}
