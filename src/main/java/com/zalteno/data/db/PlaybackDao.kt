/*
 * Returns every DevicePlayback row, either as a Flow that emits again whenever the table changes
 * or in a single suspend query.
 */
package com.zalteno.data.db

import androidx.room.Dao
import androidx.room.Query
import com.zalteno.ui.playback.play.DevicePlayback
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PlaybackDao : BaseDao<DevicePlayback>() {

    @Query("SELECT * FROM DevicePlayback")
    abstract fun allDevicePlaybackFlow(): Flow<List<DevicePlayback>>

    @Query("SELECT * FROM DevicePlayback")
    abstract suspend fun allDevicePlayback(): List<DevicePlayback>

}
