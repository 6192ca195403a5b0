/*
 * Dagger qualifier for the Retrofit built on the NormalInterceptorOkHttpClient client.
 */
package com.zalteno.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class RetrofitPublic
