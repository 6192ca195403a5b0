/*
 * Supplies FcmService to Dagger. Each get() takes a Retrofit from its provider and passes it to
 * NetworkModule.provideFcmService. The Retrofit used is whichever one the component binds to
 * retrofitProvider.
 */
package com.zalteno.di;

import com.zalteno.data.services.FcmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFcmServiceFactory implements Factory<FcmService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFcmServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FcmService get() {
    return provideFcmService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideFcmServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFcmServiceFactory(retrofitProvider);
  }

  public static FcmService provideFcmService(Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null FcmService with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFcmService(retrofit));
  }
}
