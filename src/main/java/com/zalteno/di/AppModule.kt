package com.zalteno.di

import android.content.Context
import android.os.Build
import android.provider.Settings
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object AppModule {

    /**
     * The device's Android id, or "" where the platform has none.
     */
    @Provides
    @DeviceIdString
    fun deviceId(@ApplicationContext context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /**
     * The name the user gave the device, else its model; sent as device_name at sign-in.
     */
    @Provides
    @Singleton
    @DeviceNameString
    fun deviceName(@ApplicationContext context: Context): String =
        Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME) ?: Build.MODEL
}
