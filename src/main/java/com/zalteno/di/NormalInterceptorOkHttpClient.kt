/*
 * Dagger qualifier for the OkHttpClient behind the RetrofitPublic Retrofit.
 */
package com.zalteno.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class NormalInterceptorOkHttpClient
