/*
 * Attaches listeners that each receive this ControlsSetup, and through it the fragment's binding;
 * setup also passes the current view state to those that need it and posts two layout tasks.
 */
package com.zalteno.ui.livestream

import com.zalteno.base.extension.setOnDebouncedClickListener

/**
 * Joins the live-stream controls to their listeners: the volume sliders once, the rest again on
 * every [setup], since they act on the state being shown.
 */
class ControlsSetup(val fragment: LiveStreamFragment) {
    init {
        // Added in init, not in setup, because addOnChangeListener adds rather than replaces;
        // repeating it on every setup would stack listeners.
        fragment.binding.sliderVolume.addOnChangeListener(VolumeChangeListener(this))
        fragment.binding.layoutControlLandscape.sliderVolume
            .addOnChangeListener(LandscapeVolumeChangeListener(this))
    }

    fun setup(viewState: LiveStreamViewState) = with(fragment.binding) {
        textRemoveDevice.setOnDebouncedClickListener(RemoveDeviceOnClick(this@ControlsSetup))
        textFullScreen.setOnDebouncedClickListener(SetLandscapeOnClick(this@ControlsSetup, viewState))
        layoutLandscapeShowUi.setOnDebouncedClickListener(ShowLandscapeUiOnClick(this@ControlsSetup))
        with(layoutControlLandscape) {
            imageRemove.setOnDebouncedClickListener(RemoveDeviceLandscapeOnClick(this@ControlsSetup))
            imageScreenshot.setOnDebouncedClickListener(TakeScreenShotOnClick(this@ControlsSetup))
            layoutHideUi.setOnDebouncedClickListener(HideLandscapeUiOnClick(this@ControlsSetup))
            imageMini.setOnDebouncedClickListener(SetPortraitOnClick(this@ControlsSetup, viewState))
            // forEachIndexed gives textLayout11 index 0 through textLayout44 index 3, and
            // LandscapeSpanClick gets that index.
            listOf(textLayout11, textLayout22, textLayout33, textLayout44).forEachIndexed { index, chip ->
                chip.setOnDebouncedClickListener(LandscapeSpanClick(index, this, this@ControlsSetup, viewState))
            }
        }
        // root.height is read now, before the post; both tasks themselves run later from the
        // views' message queues.
        viewAddDevice.post(UpdatePeekHeightTask(this@ControlsSetup, viewState, root.height.toFloat()))
        recyclerView.post(UpdateHeightsRunnable(this@ControlsSetup, viewState))
    }
}
