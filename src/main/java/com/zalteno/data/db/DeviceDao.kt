/*
 * Reads the whole Device table, either as a Flow that re-emits the full list on each table change
 * or once from a coroutine.
 */
package com.zalteno.data.db

import androidx.room.Dao
import androidx.room.Query
import com.zalteno.data.model.Device
import kotlinx.coroutines.flow.Flow

@Dao
abstract class DeviceDao : BaseDao<Device>() {

    @Query("SELECT * FROM Device")
    abstract fun allDeviceFlow(): Flow<List<Device>>

    @Query("SELECT * FROM Device")
    abstract suspend fun allDevice(): List<Device>

}
