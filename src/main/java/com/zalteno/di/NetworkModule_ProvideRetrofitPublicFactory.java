/*
 * Supplies a Retrofit by passing the OkHttpClient from its provider to
 * NetworkModule.provideRetrofitPublic. It has the same shape as the auth variant, but calls a
 * different module method, so the two Retrofit bindings stay separate.
 */
package com.zalteno.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitPublicFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitPublicFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitPublic(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitPublicFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitPublicFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofitPublic(OkHttpClient okHttpClient) {
    // A null Retrofit from provideRetrofitPublic is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitPublic(okHttpClient));
  }
}
