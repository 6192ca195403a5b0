/*
 * Reads system notifications as an observed Flow or a one-shot list, and empties the table with a
 * single delete.
 */
package com.zalteno.data.db

import androidx.room.Dao
import androidx.room.Query
import com.zalteno.data.model.SystemNotification
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SystemNotificationDao : BaseDao<SystemNotification>() {

    @Query("SELECT * FROM SystemNotification")
    abstract fun allSystemNotificationFlow(): Flow<List<SystemNotification>>

    @Query("SELECT * FROM SystemNotification")
    abstract suspend fun allSystemNotification(): List<SystemNotification>

    /**
     * Deletes all rows in one statement, after which observers receive an empty list.
     */
    @Query("DELETE FROM SystemNotification")
    abstract suspend fun deleteAll(): Unit

}
