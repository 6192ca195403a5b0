/*
 * Dagger qualifier for the Retrofit from which all three services are created.
 */
package com.zalteno.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class RetrofitAuth
