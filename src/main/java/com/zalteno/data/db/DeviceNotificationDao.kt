/*
 * Reads device notifications as a live Flow or a one-shot list, and clears the table in one
 * statement.
 */
package com.zalteno.data.db

import androidx.room.Dao
import androidx.room.Query
import com.zalteno.data.model.DeviceNotification
import kotlinx.coroutines.flow.Flow

@Dao
abstract class DeviceNotificationDao : BaseDao<DeviceNotification>() {

    @Query("SELECT * FROM DeviceNotification")
    abstract fun allDeviceNotificationFlow(): Flow<List<DeviceNotification>>

    @Query("SELECT * FROM DeviceNotification")
    abstract suspend fun allDeviceNotification(): List<DeviceNotification>

    /**
     * Removes every row, after which Flow collectors receive an empty list.
     */
    @Query("DELETE FROM DeviceNotification")
    abstract suspend fun deleteAll(): Unit

}
