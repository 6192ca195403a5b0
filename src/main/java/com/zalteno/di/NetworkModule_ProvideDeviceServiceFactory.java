/*
 * Supplies DeviceService to Dagger. Each get() takes a Retrofit from its provider and passes it to
 * NetworkModule.provideDeviceService. Which Retrofit instance arrives depends on how the component
 * wires retrofitProvider, not on this class.
 */
package com.zalteno.di;

import com.zalteno.data.services.DeviceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideDeviceServiceFactory implements Factory<DeviceService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDeviceServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceService get() {
    return provideDeviceService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideDeviceServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDeviceServiceFactory(retrofitProvider);
  }

  public static DeviceService provideDeviceService(Retrofit retrofit) {
    // A null result from provideDeviceService turns into a NullPointerException here rather than
    // being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDeviceService(retrofit));
  }
}
