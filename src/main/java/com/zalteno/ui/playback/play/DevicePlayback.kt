/*
 * Room entity pairing a persisted id, name and device with playback objects that Room skips via
 * @Ignore. Lifecycle, volume and mute calls are forwarded unchanged to the ExoHelper. The
 * companion's DiffUtil callback matches list items by id and compares contents through data-class
 * equality plus the device's playbackItem.
 */
package com.zalteno.ui.playback.play

import android.view.View

import androidx.recyclerview.widget.DiffUtil
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.android.exoplayer2.ui.PlayerView
import com.zalteno.data.model.Device
import com.zalteno.ui.livestream.ExoHelper
import com.zalteno.ui.livestream.StreamPlayer
import com.zalteno.ui.livestream.StreamState

import timber.log.Timber

@Entity
data class DevicePlayback (
    @PrimaryKey val id: Int,
    val name: String? = null,
    val device: Device? = null
) {
    @Ignore
    var exoHelper = ExoHelper()
    @Ignore
    val streamPlayer = StreamPlayer()

    /**
     * Copied into the helper only inside onInit, so set it first; reassigning it afterwards does
     * not reach the helper.
     */
    @Ignore
    var onBuffer: ((StreamState) -> Unit)? = null
    @Ignore
    var useVlc = false
        private set

    fun onStart() {
        exoHelper.onStart()
    }

    fun onStop() {
        exoHelper.onStop()
    }

    fun onRelease() {
        exoHelper.onRelease()
    }

    fun onInit(playerView: View, streamUrl: String?) {
        exoHelper.onBuffer = onBuffer
        // Throws ClassCastException unless the view is a PlayerView.
        exoHelper.init(playerView as PlayerView, streamUrl)
    }

    fun mute(isMute: Boolean = true) {
        exoHelper.mute(isMute)
    }

    fun changeVolume(volume: Float) {
        exoHelper.changeVolume(volume)
    }

    fun currentVolume(): Float {
        return exoHelper.currentVolume()
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<DevicePlayback> = object : DiffUtil.ItemCallback<DevicePlayback>() {
            override fun areItemsTheSame(oldItem: DevicePlayback, newItem: DevicePlayback): Boolean {
                return (oldItem.id == newItem.id)
            }

            override fun areContentsTheSame(oldItem: DevicePlayback, newItem: DevicePlayback): Boolean {
                // Data-class equality compares only id, name and device, so the ignored player
                // fields never affect the result.
                val isSame = (oldItem == newItem) && oldItem.device?.playbackItem == newItem.device?.playbackItem
                if (oldItem.device?.name != null)
                    Timber.d("${oldItem.device?.name} isSame = $isSame")
                return isSame
            }
        }
    }
}
