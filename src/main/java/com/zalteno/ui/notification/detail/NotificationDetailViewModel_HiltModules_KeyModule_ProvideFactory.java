/*
 * Adapts NotificationDetailViewModel_HiltModules.KeyModule.provide to Dagger's Factory of String,
 * using one lazily created shared instance.
 */
package com.zalteno.ui.notification.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised only on first use, which gives a single reusable factory
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check is applied to a method that returns a fixed literal, so it never throws here.
    return Preconditions.checkNotNullFromProvides(NotificationDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
