/*
 * Returns all DeviceStream rows, either observed as a Flow that emits again on each table change
 * or fetched once.
 */
package com.zalteno.data.db

import androidx.room.Dao
import androidx.room.Query
import com.zalteno.ui.livestream.DeviceStream
import kotlinx.coroutines.flow.Flow

@Dao
abstract class DeviceStreamDao : BaseDao<DeviceStream>() {

    @Query("SELECT * FROM DeviceStream")
    abstract fun allDeviceStreamFlow(): Flow<List<DeviceStream>>

    @Query("SELECT * FROM DeviceStream")
    abstract suspend fun allDeviceStream(): List<DeviceStream>

}
