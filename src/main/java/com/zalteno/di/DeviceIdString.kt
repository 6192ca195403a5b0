/*
 * Dagger qualifier that separates this injected String from other String bindings.
 */
package com.zalteno.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DeviceIdString
