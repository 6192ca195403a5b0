/*
 * A RecyclerView list adapter that shows one live stream per row, starting a row's player when it
 * is bound and releasing it when the row leaves the window. Each bind resets the row's views, then
 * either starts playback of the stream's playlist URL and switches overlays from the stream's
 * buffer callback, or shows an empty placeholder. The adapter's selection and drag fields are
 * passed to updateRootLayout on each bind to draw a highlight border. Row height comes from the
 * fragment's itemHeight for the current orientation and span count.
 */
package com.zalteno.ui.livestream

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.cast.framework.CastContext
import com.zalteno.base.extension.currentScreenOrientation
import com.zalteno.base.extension.getPx
import com.zalteno.base.extension.hide
import com.zalteno.base.extension.parseHexColor
import com.zalteno.base.extension.setGestureDetector
import com.zalteno.base.extension.show
import com.zalteno.databinding.ItemDeviceBinding

class DeviceAdapter(
    val liveStreamFragment: LiveStreamFragment,
    val viewModel: LiveStreamViewModel,
    val onSelectDevice: (DeviceStream?) -> Unit,
    val onDoubleSelectDevice: (DeviceStream?) -> Unit,
    val castContext: CastContext? = null,
) : ListAdapter<DeviceStream, DeviceAdapter.ViewHolder>(DeviceStream.DIFF_CALLBACK) {

    /**
     * Setting this alone does not redraw rows already on screen; only a later bind or an
     * updateRootLayout call picks it up.
     */
    var deviceSelected: DeviceStream? = null
    /**
     * The dragged row is matched by equality of the whole stream, while the selected row is
     * matched by id.
     */
    var deviceDragging: DeviceStream? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        timber.log.Timber.tag("ExoHelper").d("onViewAttachedToWindow")
        // A row taken back from the view cache is not bound again, so its released player is
        // initialised here.
        if (holder.device?.exoHelper?.player == null) holder.bind(holder.device)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        timber.log.Timber.tag("ExoHelper").d("onViewDetachedFromWindow ${holder.device?.id}")
        // Detaching from the window releases the bound stream's player; attaching again
        // initialises it.
        holder.onRelease()
    }

    inner class ViewHolder(val binding: ItemDeviceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click handlers read this property when the click happens, so they follow whatever
         * stream the row was last bound to.
         */
        var device: DeviceStream? = null

        fun onRelease() {
            device?.exoHelper?.onRelease()
        }

        fun bind(stream: DeviceStream?) {
            // Done before the stream is stored and before onInit below, so each bind works with a
            // helper set up anew.
            stream?.reCreateExoHelper()
            device = stream

            // Landscape rows get a dark grey background and portrait rows get black, on both the
            // content and the player view.
            binding.content.setBackgroundColor(
                if (viewModel.viewState().isLandscape()) "#222222".parseHexColor() else Color.BLACK
            )
            binding.playerView.setBackgroundColor(
                if (viewModel.viewState().isLandscape()) "#222222".parseHexColor() else Color.BLACK
            )

            // Every overlay is hidden first because a recycled holder may still show the state of
            // the stream it held before.
            binding.textBuffering.hide()
            binding.layoutDeviceName.hide()
            binding.textTime.hide()
            binding.textTime.setFormat24Hour("MM/dd/yyyy    HH:mm:ss")
            binding.imageLivestreamLive.hide()
            binding.progressBarBuffer.hide()

            // Dropping the old callback and releasing the view's player stop a previous stream's
            // events from toggling this row's views.
            stream?.onBuffer = null
            binding.playerView.player?.release()
            binding.playerView.player = null
            val streamUrl = stream?.device?.deviceDetail?.deviceLiveStream?.playlistUrl
            // Playback starts only with a device and a non-blank playlist URL; a null stream,
            // missing device or blank URL falls to the placeholder branch.
            if (stream?.device != null && !streamUrl.isNullOrBlank()) {
                binding.progressBarBuffer.show()
                // Read once per bind; the callback below reuses it, so a change in isStreaming
                // shows only after the next bind.
                val isOnline =
                    stream.device?.deviceDetail?.deviceLiveStream?.isStreaming == true
                binding.imageLivestreamLive.isVisible = isOnline

                binding.imagePlus.hide()
                binding.playerView.show()
                
                binding.textDeviceName.text = stream.device?.name
                // The non-null assertion throws if the device has no icon.
                binding.imageDevice.setImageResource(stream.device?.deviceIcon!!)

                binding.playerView.show()
                binding.layoutDeviceName.show()
                binding.textTime.hide()

                // RECONNECT shows only the buffering text; BUFFER shows name, time and spinner;
                // READY is the same without the spinner; any other state leaves the views
                // unchanged.
                stream.onBuffer = { state ->
                    if (state == StreamState.RECONNECT) {
                        binding.textBuffering.show()
                        binding.layoutDeviceName.hide()
                        binding.textTime.hide()
                        binding.imagePlus.hide()
                        binding.imageLivestreamLive.hide()
                        binding.progressBarBuffer.hide()
                        binding.playerView.show()
                    } else if (state == StreamState.BUFFER) {
                        binding.textBuffering.hide()
                        binding.layoutDeviceName.show()
                        binding.textTime.show()
                        binding.imagePlus.hide()
                        binding.imageLivestreamLive.isVisible = isOnline
                        binding.progressBarBuffer.show()
                        binding.playerView.show()
                    } else if (state == StreamState.READY) {
                        binding.textBuffering.hide()
                        binding.layoutDeviceName.show()
                        binding.textTime.show()
                        binding.imagePlus.hide()
                        binding.imageLivestreamLive.isVisible = isOnline
                        binding.progressBarBuffer.hide()
                        binding.playerView.show()
                    }
                }

                timber.log.Timber.tag("ExoHelper").d("bind data stream url = $streamUrl")
                // The callback is assigned before this call so that buffer events raised while the
                // player starts already reach it.
                stream.onInit(
                    binding.playerView,
                    streamUrl
                )
            } else {
                // Without a playable stream, any existing stream is released and the plus
                // placeholder replaces the player.
                stream?.onBuffer = null
                stream?.onRelease()
                binding.imagePlus.show()
                binding.playerView.hide()
                binding.playerView.player = null
            }

            // Single and double taps both hand back the row's current device, which may be null
            // for an empty slot.
            binding.layoutRoot.setGestureDetector(onClick = {
                onSelectDevice(device)
            }, onDoubleClick = {
                onDoubleSelectDevice(device)
            })

            timber.log.Timber.d("orientation ${viewModel.viewState().orientation}")
            timber.log.Timber.d("span count ${viewModel.viewState().spanCount}")

            updateRootLayoutHeight(
                liveStreamFragment.itemHeight(
                    liveStreamFragment.currentScreenOrientation(),
                    viewModel.viewState().spanCount
                )
            )
            updateRootLayout(deviceSelected, deviceDragging)
        }

        /**
         * Single-device mode always draws a flat black row with no padding, whatever is selected
         * or dragged; otherwise dragging wins over selection, and the padding lets the background
         * colour show as a border.
         */
        fun updateRootLayout(deviceSelected: DeviceStream?, deviceDragging: DeviceStream?) {
            if (viewModel.viewState().singleDevice) {
                binding.layoutRoot.setPadding(0, 0, 0, 0)
                binding.layoutRoot.setBackgroundColor(Color.BLACK)
            } else if (this@ViewHolder.device == deviceDragging && deviceDragging != null) {
                binding.layoutRoot.setPadding(3.getPx(), 3.getPx(), 3.getPx(), 3.getPx())
                binding.layoutRoot.setBackgroundColor(Color.parseColor("#FFC123"))
            } else if (deviceSelected?.device != null && this@ViewHolder.device?.id == deviceSelected.id) {
                binding.layoutRoot.setPadding(3.getPx(), 3.getPx(), 3.getPx(), 3.getPx())
                binding.layoutRoot.setBackgroundColor(Color.parseColor("#FFC123"))
            } else {
                binding.layoutRoot.setPadding(0, 0, 0, 0)
                binding.layoutRoot.setBackgroundColor(Color.BLACK)
            }
        }

        fun updateRootLayoutHeight(height: Int) {
            timber.log.Timber.d("updateRootLayoutHeight $height")
            // A height of -1 means keep the current height; itemHeight returning -1 leaves the
            // layout untouched.
            if (height == -1) return
            // The cast throws if the row's parent supplies layout params that are not margin
            // params.
            val layout = binding.layoutRoot.layoutParams as ViewGroup.MarginLayoutParams
            layout.apply {
                this.height = height
                // Assigning the params back is what makes the view lay out again with the new
                // height.
                binding.layoutRoot.layoutParams = this
            }
        }
    }
}
