/*
 * Supplies the String from MenuViewModel_HiltModules.KeyModule.provide() to Dagger; get() and the
 * static provide() end in the same null check, and create() reuses one instance.
 */
package com.zalteno.ui.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MenuViewModel_HiltModules.KeyModule.provide());
  }

  // Built once, when create() first touches this holder class.
  private static final class InstanceHolder {
    private static final MenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
