/*
 * Supplies an OkHttpClient built from a TokenManager. get() fetches the TokenManager from its
 * provider and passes it to NetworkModule.provideOkHttpClientAuth. This client is one input that
 * the Retrofit factories in this package can receive through their own providers.
 */
package com.zalteno.di;

import com.zalteno.data.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientAuthFactory implements Factory<OkHttpClient> {
  private final Provider<TokenManager> tokenManagerProvider;

  public NetworkModule_ProvideOkHttpClientAuthFactory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Calls tokenManagerProvider.get() on every call, so whether the TokenManager is shared
    // depends on the provider's scoping.
    return provideOkHttpClientAuth(tokenManagerProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientAuthFactory create(
      Provider<TokenManager> tokenManagerProvider) {
    return new NetworkModule_ProvideOkHttpClientAuthFactory(tokenManagerProvider);
  }

  public static OkHttpClient provideOkHttpClientAuth(TokenManager tokenManager) {
    // A null client returned by the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClientAuth(tokenManager));
  }
}
