/*
 * Shows a grid of playback cells, one per DevicePlayback, and keeps each cell's video player in
 * step with the cell's visibility. submitList diffs the new list against the held one, swaps the
 * contents, then sends the changes to the RecyclerView. Each ViewHolder.bind resets the cell and
 * fills it as a device cell or an empty slot, starting or releasing its player. It also sets the
 * cell's height and its highlight. Detaching a cell releases its player, and reattaching binds it
 * again if no player is left. deviceSelected and deviceDragging are shared fields read during bind
 * to pick each cell's border.
 */
package com.zalteno.ui.playback.play

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.zalteno.R
import com.zalteno.base.extension.changedDrawableGradient
import com.zalteno.base.extension.currentScreenOrientation
import com.zalteno.base.extension.hide
import com.zalteno.base.extension.parseHexColor
import com.zalteno.base.extension.px
import com.zalteno.base.extension.setGestureDetector
import com.zalteno.base.extension.show
import com.zalteno.databinding.ItemPlaybackBinding
import com.zalteno.ui.livestream.StreamState

import timber.log.Timber

class PlaybackAdapter(
    val fragment: PlaybackFragment,
    val viewModel: PlaybackViewModel,
    val onSelectDevice: (DevicePlayback?) -> Unit,
    val onDoubleSelectDevice: (DevicePlayback?) -> Unit
) : RecyclerView.Adapter<PlaybackAdapter.ViewHolder>() {
    /**
     * Positions index straight into this list, and submitList replaces its contents in place.
     */
    val playbacks = mutableListOf<DevicePlayback>()
    /**
     * Setting this field or deviceSelected redraws nothing by itself. A cell's border changes only
     * when it is bound or updateRootLayout is called on it.
     */
    var deviceDragging: DevicePlayback? = null
    var deviceSelected: DevicePlayback? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemPlaybackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * A cell taken back from the view cache is not bound again, so a player released on detach
     * is initialised here.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A cell with no device also passes this check, because the safe calls give null. It is
        // then bound with null and takes the empty-slot branch.
        if (holder.device?.exoHelper?.player == null) holder.bind(holder.device)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // This release is paired with the null-player check in onViewAttachedToWindow, which
        // rebuilds the player when the cell comes back.
        holder.onRelease()
    }

    private fun getItem(position: Int): DevicePlayback {
        return playbacks[position]
    }

    fun submitList(newPlaybacks: List<DevicePlayback>) {
        // The callback gets this same list object. The diff must therefore be computed before
        // clear(), or the old side would look empty.
        val diffCallback = PlaybackDiffCallback(playbacks, newPlaybacks)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // Update the underlying data.
        playbacks.clear()
        playbacks.addAll(newPlaybacks)
        // Dispatch runs after the swap, so getItemCount already reports the new size when the
        // notifications arrive.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return playbacks.size
    }

    inner class ViewHolder(val binding: ItemPlaybackBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var device: DevicePlayback? = null
        fun onRelease() {
            this.device?.exoHelper?.onRelease()
        }

        /**
         * Holders are reused, so every overlay is hidden and the label and icon are reset to grey
         * before the device-specific branch runs.
         */
        fun bind(deviceStream: DevicePlayback?) {
            Timber.d("bind data")
            device = deviceStream
            binding.layoutContent.setBackgroundColor(
                if (viewModel.viewState().isLandscape) "#222222".parseHexColor() else Color.BLACK
            )
            binding.playerView.setBackgroundColor(
                if (viewModel.viewState().isLandscape) "#222222".parseHexColor() else Color.BLACK
            )
            binding.textBuffering.hide()
            binding.imageLivestreamLive.hide()
            binding.textBuffering.hide()
            binding.textNoRecord.hide()
            binding.progressBarBuffer.hide()
            binding.imageDevice.setImageDrawable(
                binding.imageDevice.changedDrawableGradient(
                    R.drawable.ic_camera,
                    "#808080".toColorInt(),
                    "#808080".toColorInt()
                )
            )
            binding.textDeviceName.text =
                SpannableStringBuilder().apply {
                    val color = "#808080".toColorInt()
                    val colorSpan = ForegroundColorSpan(color)
                    val start = this.length
                    // The label is the slot number counted from one, so position 0 reads "#1".
                    this.append("#${bindingAdapterPosition + 1}")
                    this.setSpan(colorSpan, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            if (device?.device != null) {
                val url = this.device?.device?.playbackItem?.url
                // A null or blank URL counts as having no recording. The player is released and
                // the no-record text is shown.
                val isVisiblePlayer = !url.isNullOrBlank()
                binding.imageLivestreamLive.isVisible = false
                binding.imagePlus.hide()
                binding.playerView.show()
                binding.imageDevice.setImageDrawable(
                    binding.imageDevice.changedDrawableGradient(
                        this.device?.device?.deviceIcon!!,
                        "#0B9830".toColorInt(), "#0B9830".toColorInt()
                    )
                )
                // In a device cell the label is rebuilt with the slot number in green, followed by
                // a space and the device name.
                binding.textDeviceName.text =
                    SpannableStringBuilder().apply {
                        val color = "#0B9830".toColorInt()
                        val colorSpan = ForegroundColorSpan(color)
                        val start = this.length
                        this.append("#${bindingAdapterPosition + 1}")
                        this.setSpan(
                            colorSpan,
                            start,
                            this.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        this.append(" ")
                        this.append(this@ViewHolder.device?.device?.name)
                    }
                binding.playerView.show()
                // isOnline is false here, so the live badge stays hidden in the BUFFER and READY
                // states below.
                val isOnline = false
                // The callback is replaced on each bind, so stream-state changes drive the views
                // of the holder that last bound this device. RECONNECT shows the buffering text,
                // BUFFER shows the spinner, and READY hides both. Other states leave the views as
                // they are.
                device?.onBuffer = {
                    if (it == StreamState.RECONNECT) {
                        binding.textBuffering.show()
                        binding.imageLivestreamLive.hide()
                        binding.progressBarBuffer.hide()
                    } else if (it == StreamState.BUFFER) {
                        binding.textBuffering.hide()
                        binding.imageLivestreamLive.isVisible = isOnline
                        binding.progressBarBuffer.show()
                    } else if (it == StreamState.READY) {
                        binding.textBuffering.hide()
                        binding.imageLivestreamLive.isVisible = isOnline
                        binding.progressBarBuffer.hide()
                    }
                }
                if (isVisiblePlayer) {
                    Timber.d("init")
                    // The player is attached to this cell's playerView, using the same URL that
                    // was checked above.
                    device?.onInit(binding.playerView, this.device?.device?.playbackItem?.url)
                } else {
                    Timber.d("onRelease")
                    this.device?.onRelease()
                    // The view is detached from the player so it does not keep showing a released
                    // player's last frame.
                    binding.playerView.player = null
                }
                binding.textNoRecord.isVisible = !isVisiblePlayer
            } else {
                // An empty slot shows the plus icon and has no player.
                this.device?.onRelease()
                binding.imagePlus.show()
                binding.playerView.hide()
                binding.playerView.player = null
            }
            // A single tap goes to onSelectDevice and a double tap to onDoubleSelectDevice. Both
            // receive this holder's device, which is null for an empty slot.
            binding.layoutRoot.setGestureDetector(
                { onSelectDevice.invoke(device) },
                { onDoubleSelectDevice.invoke(device) }
            )
            // The height comes from the fragment for the current orientation and span count.
            updateRootLayoutHeight(
                fragment.itemHeight(
                    fragment.currentScreenOrientation(),
                    viewModel.viewState().spanCount
                )
            )
            updateRootLayout(deviceSelected, deviceDragging)
        }

        /**
         * The rules are checked in a fixed order: single-device mode always gives a plain black
         * cell, a dragged cell comes next, and the selected cell last. A highlighted cell gets a
         * 3dp padding that shows the background as a border.
         */
        fun updateRootLayout(deviceSelected: DevicePlayback?, deviceDragging: DevicePlayback?) {
            if (viewModel.viewState().singleDevice) {
                binding.layoutRoot.setPadding(0, 0, 0, 0)
                binding.layoutRoot.setBackgroundColor(Color.BLACK)
                return
            }
            // The dragged device is matched by equality. The selected device is matched by id, and
            // only when it has a device attached.
            if (this.device == deviceDragging && deviceDragging != null) {
                binding.layoutRoot.setPadding(3.px, 3.px, 3.px, 3.px)
                binding.layoutRoot.setBackgroundColor(Color.parseColor("#FFC123"))
                return
            }
            if (deviceSelected?.device != null && this.device?.id == deviceSelected.id) {
                binding.layoutRoot.setPadding(3.px, 3.px, 3.px, 3.px)
                binding.layoutRoot.setBackgroundColor(Color.parseColor("#FFC123"))
            } else {
                binding.layoutRoot.setPadding(0, 0, 0, 0)
                binding.layoutRoot.setBackgroundColor(Color.BLACK)
            }
        }

        fun updateRootLayoutHeight(itemHeight: Int) {
            // NO_POSITION (-1) is used as a sentinel that leaves the current height unchanged.
            if (itemHeight == RecyclerView.NO_POSITION) {
                return
            }
            // Assigning the params back makes the new height take effect, because changing the
            // field alone does not request a layout.
            val lp = binding.layoutRoot.layoutParams as ViewGroup.MarginLayoutParams
            lp.height = itemHeight
            binding.layoutRoot.layoutParams = lp
        }
    }
}
