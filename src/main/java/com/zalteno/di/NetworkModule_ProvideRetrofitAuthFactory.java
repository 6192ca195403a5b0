/*
 * Supplies a Retrofit by passing the OkHttpClient from its provider to
 * NetworkModule.provideRetrofitAuth. The client it receives is decided by the component's wiring
 * of okHttpClientProvider. Its result can in turn feed the service factories that take a
 * Provider<Retrofit>.
 */
package com.zalteno.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitAuthFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitAuthFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitAuth(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitAuthFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitAuthFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofitAuth(OkHttpClient okHttpClient) {
    // checkNotNullFromProvides makes a null Retrofit from provideRetrofitAuth fail with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitAuth(okHttpClient));
  }
}
