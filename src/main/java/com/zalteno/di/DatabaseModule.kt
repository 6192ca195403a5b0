/*
 * Supplies one AppDatabase per singleton component, built from the application context through
 * AppDatabase.getInstance. It also hands out that database's account and device DAOs. The DAO
 * providers are unscoped, so each injection reads the DAO property again from the shared database.
 */
package com.zalteno.di

import android.content.Context
import com.zalteno.data.db.AccountDao
import com.zalteno.data.db.AppDatabase
import com.zalteno.data.db.DeviceDao
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object DatabaseModule {

    private const val DB_NAME = "streams-db"

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase {
        return AppDatabase.getInstance(context)
    }

    @Provides
    fun provideAccountDao(database: AppDatabase): AccountDao {
        return database.accountDao
    }

    @Provides
    fun provideDeviceDao(database: AppDatabase): DeviceDao {
        return database.deviceDao
    }
}
