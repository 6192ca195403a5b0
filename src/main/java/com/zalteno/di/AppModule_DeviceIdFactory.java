/*
 * Supplies a device id String to Dagger by taking a Context from its provider and passing it to
 * AppModule.deviceId on the module's single instance.
 */
package com.zalteno.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_DeviceIdFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public AppModule_DeviceIdFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return deviceId(contextProvider.get());
  }

  public static AppModule_DeviceIdFactory create(Provider<Context> contextProvider) {
    return new AppModule_DeviceIdFactory(contextProvider);
  }

  public static String deviceId(Context context) {
    // checkNotNullFromProvides throws NullPointerException if deviceId returns null, so injected
    // callers never see a null String.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.deviceId(context));
  }
}
