/*
 * Applies one PlaybackViewState to the playback screen in a single pass. It first narrows
 * state.devices to the list that will be shown and releases the rest. It then writes the resolved
 * selection and that list back into the state and pushes them to the adapter, the device
 * controller and the timeline. After that it switches portrait or landscape controls, bottom-sheet
 * height and seekbar limits. The timeline name column and record rows are rebuilt from scratch on
 * every call, so repeated renders never stack old views.
 */
package com.zalteno.ui.playback.play

import android.content.res.Configuration
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.zalteno.R
import com.zalteno.base.extension.hide
import com.zalteno.base.extension.screenHeight
import com.zalteno.base.extension.screenWidth
import com.zalteno.base.extension.setOnDebouncedClickListener
import com.zalteno.base.extension.show
import com.zalteno.base.extension.changedDrawableGradient
import com.zalteno.base.extension.getPx
import com.zalteno.base.extension.parseHexColor
import com.zalteno.base.extension.px
import com.zalteno.databinding.LayoutDeviceNameBinding
import com.zalteno.base.views.DeviceRecordView
import timber.log.Timber

internal fun PlaybackFragment.render(state: PlaybackViewState) {
    // Devices without recordings are released; beyond the grid capacity they are released and skipped
    var devices = mutableListOf<DevicePlayback>()
    state.devices.forEach {
        val isEmptyPlayback = it?.device?.recordingPlayback?.playback.isNullOrEmpty()
        if (isEmptyPlayback) {
            it?.onRelease()
        }
        // Capacity is spanCount squared, counted over devices already added: with spanCount 2, the
        // fifth non-null device and every later one are released and left out. Single-device mode
        // skips this cap and narrows the list below instead.
        if (!state.singleDevice && devices.size >= state.spanCount * state.spanCount) {
            it?.onRelease()
            return@forEach
        }
        if (it != null) {
            devices.add(it)
        }
    }
    // In single-device mode only the entry whose id matches the selection survives, and every
    // other kept device is released. If the selected id is not in the list, the list ends up
    // empty.
    if (state.singleDevice && state.deviceSelected != null) {
        devices = devices.filter {
            if (it.id == state.deviceSelected?.id) {
                return@filter true
            } else {
                it.onRelease()
            }
            false
        }.toMutableList()
    }
    // Resolves the selection again against the final list, so state.deviceSelected holds the same
    // instance the adapter receives, or null when the selected device was dropped above.
    val deviceSelected =
        devices.find { it.id == state.deviceSelected?.id }
    if (deviceSelected == null) {
        state.deviceSelected = null
    } else {
        state.deviceSelected = deviceSelected
    }
    // The dragging and selected values are set on the adapter before submitList, so items bound
    // from this list see the current values.
    deviceAdapter.deviceDragging = state.deviceDragging
    deviceAdapter.deviceSelected = state.deviceSelected
    Timber.d("span count " + state.spanCount + "   single device: " + state.singleDevice)
    state.devicesDisplay = devices
    deviceAdapter.submitList(devices)

    // Height is computed from the full state.devices list, including null slots and devices
    // dropped above, not from the filtered list.
    updateHeightItemRecyclerView(
        state.devices.map { it?.device },
        state.orientation,
        state.spanCount
    )
    layoutManager.spanCount = state.spanCount
    refreshItemDecoration()
    Timber.d("device selected " + state.deviceSelected)

    val isPortrait = state.orientation == Configuration.ORIENTATION_PORTRAIT
    val isLandscape = state.orientation == Configuration.ORIENTATION_LANDSCAPE
    binding.toolbar.isVisible = isPortrait
    // The add-device panel takes the full screen width in portrait and half of it otherwise; a
    // 1080 px wide screen gives 1080 or 540.
    binding.layoutAddDevice.root.updateLayoutParams {
        width = if (isPortrait) {
            screenWidth()
        } else {
            screenWidth() * 0.5
        }.toInt()
    }

    updateRecyclerView(state.devices)
    updateVolumeAll(state.devices, state.deviceSelected)
    binding.layoutAddDevice.viewShadow.isVisible = state.deviceDragging != null
    binding.sliderVolume.value = state.deviceSelected?.currentVolume() ?: 0f
    binding.layoutControlLandscape.sliderVolume.value = state.deviceSelected?.currentVolume() ?: 0f
    updateIconLouder(state.deviceSelected?.currentVolume() ?: 0f)
    binding.progressBarLoading.isVisible = state.isLoading
    if (isPortrait) {
        binding.spaceBottom24.show()
        binding.layoutControlLandscape.root.hide()
        // Portrait offers only the 1x1 and 2x2 layouts, so a larger span is sent back to the view
        // model. The rest of this call still uses the current spanCount.
        if (state.spanCount > 2) {
            viewModel.updateSpanCount(2)
        }
        if (!state.isLoading) {
            binding.layoutControl.show()
            binding.textHelp.show()
            binding.viewDivider.show()
            binding.imageChangLayout.show()
            binding.textChangeLayout.show()
            binding.textLayout11.show()
            binding.textLayout22.show()
            binding.divider2.show()
            binding.textFullScreenMode.show()

            // The control group and the help text take turns: the controls show only while a
            // device is selected, and the help text shows only when none is.
            if (state.deviceSelected != null) {
                binding.groupControl.show()
                binding.textHelp.hide()
            } else {
                binding.groupControl.hide(false)
                binding.textHelp.show()
            }
            binding.textRemoveDevice.setOnDebouncedClickListener(onRemoveDeviceClick())
        } else {
            binding.layoutControl.hide()
            binding.textHelp.hide()
            binding.viewDivider.hide()
            binding.imageChangLayout.hide()
            binding.textChangeLayout.hide()
            binding.textLayout11.hide()
            binding.textLayout22.hide()
            binding.divider2.hide()
            binding.textFullScreenMode.hide()
        }
        binding.textFullScreen.setOnDebouncedClickListener(onFullScreenClick(state))
        binding.layoutLandscapeShowUi.hide()
    } else if (isLandscape) {
        binding.spaceBottom24.hide()
        binding.layoutControl.hide()
        binding.imageChangLayout.hide()
        binding.textChangeLayout.hide()
        binding.textFullScreenMode.hide()
        binding.textLayout11.hide()
        binding.textLayout22.hide()
        binding.divider2.hide()
        binding.textHelp.hide()
        binding.viewDivider.hide()

        // These two layouts are never both visible: the control overlay shows when landscapeShowUI
        // is true and the reveal layout when it is false. While loading, both are hidden.
        binding.layoutControlLandscape.root.isVisible = !state.isLoading && state.landscapeShowUI
        binding.layoutLandscapeShowUi.isVisible = !state.isLoading && !state.landscapeShowUI
        binding.layoutLandscapeShowUi.setOnDebouncedClickListener(onLandscapeShowUiClick())
        binding.layoutControlLandscape.layoutHideUi.setOnDebouncedClickListener(onHideUiClick())

        binding.layoutControlLandscape.let { layout ->
            layout.imagePause.isVisible = true
            layout.imageScreenshot.isVisible = true
            layout.imageRemove.isVisible = true
            layout.imageLouder.isVisible = true
            layout.sliderVolume.isVisible = true
            layout.viewDivider.isVisible = true
        }
        binding.layoutControlLandscape.imageMini.setOnDebouncedClickListener(onMiniClick(state))
        binding.layoutControlLandscape.imageScreenshot.setOnDebouncedClickListener(TakeScreenShotClick(ControlsHost(this)))
        binding.layoutControlLandscape.imageRemove.setOnDebouncedClickListener(RemoveDeviceTap(ControlsHost(this)))
        binding.layoutControlLandscape.let { layout ->
            val textLayouts = listOf(
                layout.textLayout11,
                layout.textLayout22,
                layout.textLayout33,
                layout.textLayout44
            )
            // Index maps to a span of index + 1, so the four buttons stand for spans 1 to 4, and
            // the button matching the current span gets the selected background.
            textLayouts.forEachIndexed { index, textView ->
                textView.setBackgroundResource(
                    if (index + 1 == state.spanCount) {
                        R.drawable.bg_select_landscapte
                    } else {
                        R.drawable.bg_unselect_landscape
                    }
                )
                // The click handler captures this render's state. In grid mode it asks for a new
                // span only when it differs from the current one. In single-device mode it only
                // hides the layout buttons and the divider.
                textView.setOnDebouncedClickListener {
                    if (!state.singleDevice) {
                        if (state.spanCount != index + 1) {
                            viewModel.updateSpanCount(index + 1)
                        }
                    } else {
                        layout.textLayout11.isVisible = !state.singleDevice
                        layout.textLayout22.isVisible = !state.singleDevice
                        layout.textLayout33.isVisible = !state.singleDevice
                        layout.textLayout44.isVisible = !state.singleDevice
                        layout.divider.isVisible = !state.singleDevice
                    }
                }
                // In single-device mode the span buttons and their divider are hidden, since that
                // mode ignores the grid cap.
                textView.isVisible = !state.singleDevice
                layout.divider.isVisible = !state.singleDevice
            }
        }
    }

    // Help text is cleared while a device is selected, matching the visibility rule for textHelp
    // above.
    binding.textHelp.text = if (state.deviceSelected == null) {
        if (state.devices.filterNotNull().isNotEmpty()) {
            getString(R.string.help_playback)
        } else {
            getString(R.string.help_playback)
        }
    } else {
        null
    }
    // Each render replaces the sliders' listeners, so one move handles the volume once.
    binding.sliderVolume.clearOnChangeListeners()
    binding.sliderVolume.addOnChangeListener(onVolumeChanged())
    binding.layoutControlLandscape.sliderVolume.clearOnChangeListeners()
    binding.layoutControlLandscape.sliderVolume.addOnChangeListener(onLandscapeVolumeChanged())

    // Only the button whose span matches the current spanCount gets the selected background, text
    // color and semi-bold font. The other one gets the unselected set.
    binding.textLayout11.apply {
        setBackgroundResource(if (state.spanCount == 1) R.drawable.bg_select else R.drawable.bg_unselect)
        setTextColor(if (state.spanCount == 1) "#5156D3".parseHexColor() else "#303030".parseHexColor())
        typeface = ResourcesCompat.getFont(
            requireContext(), if (state.spanCount == 1) {
                R.font.poppins_semi_bold
            } else {
                R.font.poppins_regular
            }
        )
    }
    binding.textLayout22.apply {
        setBackgroundResource(if (state.spanCount == 2) R.drawable.bg_select else R.drawable.bg_unselect)
        setTextColor(if (state.spanCount == 2) "#5156D3".parseHexColor() else "#303030".parseHexColor())
        typeface = ResourcesCompat.getFont(
            requireContext(), if (state.spanCount == 2) {
                R.font.poppins_semi_bold
            } else {
                R.font.poppins_regular
            }
        )
    }
    // The device controller gets the filtered list, not state.devices, so it covers the same
    // devices the adapter shows.
    deviceController.deviceViews = devices
    deviceController.accountStat = state.accountStat
    // The search field is visible only when isNoCameraLicense is false; a null accountStat also
    // leaves it hidden.
    binding.layoutAddDevice.editTextSearch.isVisible =
        state.accountStat?.isNoCameraLicense == false
    accountStats(state)

    // Portrait peek height is the screen height minus a top area that is larger for span 1. For
    // example, with a screen height of 2000 and getPx(366) returning 1098, the peek is 902.
    // Landscape uses the whole screen height.
    val topHeightBottomSheet = if (state.spanCount == 1) {
        getPx(360 + 44)
    } else {
        getPx(360 + 6)
    }
    val fullScreenBottomSheet = screenHeight().toFloat() - topHeightBottomSheet
    val fullScreenBottomSheetNoMargin = screenHeight().toFloat()
    if (state.orientation == Configuration.ORIENTATION_PORTRAIT) {
        bottomSheetBehaviorLayoutAddDevice.peekHeight = fullScreenBottomSheet.toInt()
    }else{
        bottomSheetBehaviorLayoutAddDevice.peekHeight = fullScreenBottomSheetNoMargin.toInt()
    }

    // The landscape seekbar range is the whole seconds of maxTime, falling back to 0 when maxTime
    // is null.
    binding.layoutControlLandscape.seekbar.max =
        state.maxTime?.seconds?.toInt() ?: 0

    // Media and timeline visibility follow state.isLandscape and isLoading, not the orientation
    // value used above.
    binding.layoutMedia.isVisible = !state.isLandscape && !state.isLoading
    binding.layoutTimeline.root.isVisible = !state.isLandscape && !state.isLoading
    binding.layoutTimeline.seekbar.updateLayoutParams {
        width = state.seekbarWidth
    }
    binding.layoutTimeline.timelineView.updateLayoutParams {
        width = state.timelineWidth
    }
    // When maxTime is null, the timeline end and the seekbar max keep whatever values they already
    // had. Otherwise the end is assigned only when it differs.
    if (state.maxTime != null) {
        if (binding.layoutTimeline.timelineView.to != state.maxTime) {
            binding.layoutTimeline.timelineView.to = state.maxTime
        }
        binding.layoutTimeline.seekbar.max = state.maxTime!!.seconds.toInt()
    }
    if (state.spanCount == 1) {
        binding.layoutTimeline.seekbar.thumb =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_seekbar_small)
    } else {
        binding.layoutTimeline.seekbar.thumb =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_seekbar)
    }

    // The name column is emptied and refilled from the filtered list. Labels are 1-based, so the
    // third device reads #3, and rows alternate a white and a grey background by even or odd
    // index.
    binding.layoutTimeline.layoutTimelineDeviceName.removeAllViews()
    devices.forEachIndexed { index, item ->
        val view = LayoutDeviceNameBinding.inflate(layoutInflater)
        view.root.layoutParams =
            LinearLayout.LayoutParams(getPx(52), LinearLayout.LayoutParams.WRAP_CONTENT)
        view.root.updateLayoutParams {
            height = 20.5.px
        }
        view.root.setBackgroundColor(if (index % 2 == 0) Color.WHITE else Color.parseColor("#F4F4F4"))
        // An entry with a device shows that device's icon and label in green. Otherwise the camera
        // icon and label are drawn in grey.
        if (item?.device != null) {
            view.imageDevice.setImageDrawable(
                view.imageDevice.changedDrawableGradient(
                    item.device.deviceIcon,
                    Color.parseColor("#0B9830"),
                    Color.parseColor("#0B9830")
                )
            )
            view.textDeviceName.text = SpannableStringBuilder().apply {
                val color = Color.parseColor("#0B9830")
                append("#${index + 1}", ForegroundColorSpan(color), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else {
            view.imageDevice.setImageDrawable(
                view.imageDevice.changedDrawableGradient(
                    R.drawable.ic_camera,
                    Color.parseColor("#808080"),
                    Color.parseColor("#808080")
                )
            )
            view.textDeviceName.text = SpannableStringBuilder().apply {
                val color = Color.parseColor("#808080")
                append("#${index + 1}", ForegroundColorSpan(color), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        binding.layoutTimeline.layoutTimelineDeviceName.addView(view.root)
    }

    // The record column is rebuilt as a 2-high top line, then one 20-high DeviceRecordView and one
    // 1-high separator per device. Three devices therefore give seven child views, all as wide as
    // the timeline.
    binding.layoutTimeline.layoutRecordView.removeAllViews()

    binding.layoutTimeline.layoutRecordView.addView(View(requireContext()).apply {
        layoutParams = LinearLayout.LayoutParams(0, 0)
        updateLayoutParams {
            width = state.timelineWidth
            height = getPx(2)
        }
        setBackgroundColor(Color.parseColor("#DEDEDE"))
    })
    devices
        .forEach {
            binding.layoutTimeline.layoutRecordView.addView(DeviceRecordView(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(0, 0)
                updateLayoutParams {
                    width = state.timelineWidth
                    height = getPx(20)
                }
                // orEmpty hands the row empty lists when a device or its recording data is
                // missing, so such a row draws no items.
                notifications = it.device?.recordingPlayback?.notifications.orEmpty()
                playbackItem = it.device?.recordingPlayback?.playback.orEmpty()
            })
            binding.layoutTimeline.layoutRecordView.addView(View(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(0, 0)
                updateLayoutParams {
                    width = state.timelineWidth
                    height = getPx(1)
                }
                setBackgroundColor(Color.parseColor("#DEDEDE"))
            })
        }
}
