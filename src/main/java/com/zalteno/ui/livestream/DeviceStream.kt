/*
 * Holds a device stream row for Room plus playback objects Room ignores, and passes start, stop,
 * release, mute and volume calls on to exoHelper. onInit copies the current onBuffer into the
 * helper before init, so onBuffer must be set beforehand, and later changes to it do not reach the
 * helper. After reCreateExoHelper, every forwarded call goes to the new helper, not the one onInit
 * set up.
 */
package com.zalteno.ui.livestream

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.android.exoplayer2.ui.PlayerView
import com.zalteno.data.model.Device

@Entity
data class DeviceStream(
    @PrimaryKey val id: Int,
    val name: String? = null,
    val device: Device? = null
) {
    @Ignore
    private var useVlc: Boolean = false
    fun getUseVlc() = useVlc

    @Ignore
    var exoHelper = ExoHelper()
    @Ignore
    val streamPlayer = StreamPlayer()

    fun reCreateExoHelper() {
        exoHelper = ExoHelper()
    }

    @Ignore
    var onBuffer: ((StreamState) -> Unit)? = null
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
        exoHelper.apply {
            onBuffer = this@DeviceStream.onBuffer
            init(playerView as PlayerView, streamUrl)
        }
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
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DeviceStream>() {
            override fun areItemsTheSame(oldItem: DeviceStream, newItem: DeviceStream): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: DeviceStream, newItem: DeviceStream): Boolean {
                // Data-class equality covers only id, name and device, so changes to exoHelper,
                // onBuffer or useVlc never count as a content change.
                return oldItem == newItem
            }
        }
    }
}
