/*
 * Defines the Room database with six entity tables and hands out one shared instance, built lazily
 * on first request. Callers reach each table through the abstract DAO properties, which Room
 * implements in generated code.
 */
package com.zalteno.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zalteno.data.model.Account
import com.zalteno.data.model.Device
import com.zalteno.data.model.DeviceNotification
import com.zalteno.data.model.SystemNotification
import com.zalteno.ui.livestream.DeviceStream
import com.zalteno.ui.playback.play.DevicePlayback

/**
 * Version 1 with no exported schema file; raising the version without adding a migration wipes
 * every table, because of the destructive fallback set in the builder.
 */
@Database(
    entities = [Account::class, DeviceNotification::class, SystemNotification::class, Device::class, DevicePlayback::class, DeviceStream::class],
    version = 1,
    exportSchema = false
)
/**
 * Entity fields of types such as Device or List<Tag> are stored as JSON text through the
 * converters in Converters.
 */
@TypeConverters(com.zalteno.data.db.Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract val deviceNotificationDao: DeviceNotificationDao
    abstract val systemNotificationDao: SystemNotificationDao
    abstract val playbackDao: PlaybackDao
    abstract val deviceDao: DeviceDao
    abstract val accountDao: AccountDao
    abstract val deviceStreamDao: DeviceStreamDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // Double-checked locking: the unlocked read is the fast path, and the second check
            // inside the lock stops two threads that both saw null from building two databases.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): AppDatabase {
            // Uses the application context, so the singleton does not keep an Activity or other
            // short-lived context alive.
            return Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "Sample.db"
            )
                .addCallback(object : RoomDatabase.Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                    }

                    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                        super.onDestructiveMigration(db)
                    }
                })
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
