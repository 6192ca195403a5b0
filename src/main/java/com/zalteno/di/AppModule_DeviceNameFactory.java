/*
 * Supplies a device name String to Dagger by taking a Context from its provider and passing it to
 * AppModule.deviceName on the module's single instance.
 */
package com.zalteno.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_DeviceNameFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public AppModule_DeviceNameFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return deviceName(contextProvider.get());
  }

  public static AppModule_DeviceNameFactory create(Provider<Context> contextProvider) {
    return new AppModule_DeviceNameFactory(contextProvider);
  }

  public static String deviceName(Context context) {
    // checkNotNullFromProvides throws NullPointerException when deviceName returns null, so this
    // String binding is never null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.deviceName(context));
  }
}
