/*
 * Turns one LiveStreamViewState into view updates on a LiveStreamFragment. First it trims the
 * device list to what the grid can show and releases the entries it drops. It then settles the
 * selection against that list and uses the result to drive casting, the adapter, the volume
 * controls and the layout for each orientation. The renderer only writes to the fragment's
 * binding, adapter, controller and view model, and it keeps no state of its own beyond the
 * ControlsSetup that receives each state at the end. Order matters inside render: the selection
 * must be settled before casting and the adapter read it, and the adapter's old selection must be
 * compared before it is overwritten.
 */
package com.zalteno.ui.livestream

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.gms.cast.framework.CastState
import com.zalteno.R
import com.zalteno.base.extension.hide
import com.zalteno.base.extension.isLandscape
import com.zalteno.base.extension.parseHexColor
import com.zalteno.base.extension.screenWidth
import com.zalteno.base.extension.show
import timber.log.Timber

/**
 * Applies a [LiveStreamViewState] to the views of a [LiveStreamFragment].
 */
internal class LiveStreamStateRenderer(private val liveStreamFragment: LiveStreamFragment) {
    /**
     * Built once per renderer, so the same ControlsSetup receives every rendered state, as the
     * last step of render.
     */
    private val controlsSetup = ControlsSetup(liveStreamFragment)

    /**
     * Changes the state it is given by reassigning state.deviceSelected, so the caller's object
     * holds the settled selection once render returns.
     */
    fun render(state: LiveStreamViewState): Unit = with(state) {
        var listSubmit = ArrayList<DeviceStream>()
        devices.forEach {
            // Outside single-device mode the grid holds at most spanCount squared entries. With
            // spanCount 2, the first four entries in list order are kept, and any later entry that
            // has a device is released. In single-device mode every entry is kept here.
            if (state.singleDevice || listSubmit.size < (spanCount * spanCount)) {
                listSubmit.add(it)
            } else {
                if (it?.device != null) {
                    it.onRelease()
                }
            }
        }
        // In single-device mode with a selection, only the entry whose id matches is kept. Every
        // other entry that has a device is released, so only the selected stream stays attached.
        if (state.singleDevice && state.deviceSelected != null) {
            listSubmit = listSubmit.filter {
                if (it?.id == state.deviceSelected?.id) {
                    true
                } else {
                    if (it?.device != null) {
                        it.onRelease()
                    }
                    false
                }
            }.toMutableList() as ArrayList<DeviceStream>
        }
        // The selection is taken again from the submitted entries by id, on the state itself, so it
        // is the entry the grid binds even after its row changed; one that is not among them, for
        // example one trimmed by the grid limit, is cleared. This runs before the cast and adapter
        // updates below so they see the new value.
        state.deviceSelected = listSubmit.find { it.id == state.deviceSelected?.id }
        liveStreamFragment.binding.mediaRouterButton.isVisible =
            liveStreamFragment.castContext.castState != CastState.NO_DEVICES_AVAILABLE && deviceSelected != null
        // The landscape button also needs landscape orientation and single-device mode, and it
        // reads the mode from the view model's current state rather than from the state being
        // rendered.
        liveStreamFragment.binding.mediaRouterButtonLandscape.isVisible =
            liveStreamFragment.castContext.castState != CastState.NO_DEVICES_AVAILABLE && deviceSelected != null &&
                liveStreamFragment.isLandscape() && liveStreamFragment.viewModel.viewState().singleDevice
        if (state.deviceSelected != null) {
            // At this point the adapter still holds the previous render's selection, so casting
            // starts only when the selected id has changed. The assignment to the adapter below
            // overwrites that value, so this check must stay above it. A selection without a
            // stream URL starts no cast.
            if (liveStreamFragment.deviceAdapter.deviceSelected?.id != deviceSelected?.id) {
                deviceSelected?.exoHelper?.streamUrl?.let { liveStreamFragment.initCast(it) }
            }
        }
        // releaseCast is called on every render that has no selection, including repeated ones.
        if (state.deviceSelected == null) {
            liveStreamFragment.releaseCast()
        }
        liveStreamFragment.deviceAdapter.deviceDragging = deviceDragging
        liveStreamFragment.deviceAdapter.deviceSelected = deviceSelected
        Timber.d("span count $spanCount")
        // The callback runs once the list is committed. Posting to the recycler view defers the
        // transition choice to a later pass of the main thread's queue. An empty grid keeps the
        // enter transition postponed, and any entry starts it.
        liveStreamFragment.deviceAdapter.submitList(listSubmit) {
            liveStreamFragment.binding.recyclerView.post {
                if (listSubmit.isEmpty()) {
                    liveStreamFragment.postponeEnterTransition()
                } else {
                    liveStreamFragment.startPostponedEnterTransition()
                }
            }
        }
        Timber.d("device selected ${deviceSelected?.currentVolume()}")
        // An orientation that is neither portrait nor landscape leaves both flags false: the
        // toolbar is hidden and neither orientation branch below runs.
        val isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT
        val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
        liveStreamFragment.binding.toolbar.isVisible = isPortrait
        liveStreamFragment.binding.layoutAddDevice.root.apply {
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            val screenWidth = screenWidth()
            // The panel takes the full screen width in portrait and half of it otherwise, so on a
            // 1080 px wide screen the add-device panel is 540 px wide in landscape. Reassigning
            // layoutParams makes the view lay itself out again.
            layoutParams.width = if (isPortrait) {
                screenWidth
            } else {
                (screenWidth * 0.5).toInt()
            }
            this.layoutParams = layoutParams
        }
        liveStreamFragment.updateRecyclerView(listSubmit)
        liveStreamFragment.updateVolumeAll(listSubmit, deviceSelected)
        liveStreamFragment.binding.layoutAddDevice.viewShadow.isVisible = deviceDragging != null
        // Without a selection, both sliders and the louder icon show 0.
        liveStreamFragment.binding.sliderVolume.value = (deviceSelected?.currentVolume() ?: 0f)
        liveStreamFragment.binding.layoutControlLandscape.sliderVolume.value =
            (deviceSelected?.currentVolume() ?: 0f)
        liveStreamFragment.updateIconLouder(deviceSelected?.currentVolume() ?: 0f)
        liveStreamFragment.binding.progressBarLoading.isVisible = isLoading
        // update ui follow orientation
        if (isPortrait) {
            liveStreamFragment.binding.spaceBottom24.show()
            liveStreamFragment.binding.layoutControlLandscape.root.hide()
            // Portrait caps the grid at two columns through the view model, but the rest of this
            // render still uses the old spanCount. With 3, for example, the grid was already
            // trimmed to nine entries and neither portrait layout button is highlighted in this
            // pass.
            if (spanCount > 2) {
                liveStreamFragment.viewModel.updateSpanCount(2)
            }
            // While loading, every portrait control is hidden. Otherwise all are shown, and then
            // the control group and the help text swap based on the selection, so textHelp ends up
            // hidden whenever a device is selected.
            if (isLoading) {
                liveStreamFragment.binding.layoutControl.hide()
                liveStreamFragment.binding.textHelp.hide()
                liveStreamFragment.binding.viewDivider.hide()
                liveStreamFragment.binding.imageChangLayout.hide()
                liveStreamFragment.binding.textChangeLayout.hide()
                liveStreamFragment.binding.textLayout11.hide()
                liveStreamFragment.binding.textLayout22.hide()
                liveStreamFragment.binding.divider2.hide()
                liveStreamFragment.binding.textFullScreenMode.hide()
            } else {
                liveStreamFragment.binding.layoutControl.show()
                liveStreamFragment.binding.textHelp.show()
                liveStreamFragment.binding.viewDivider.show()
                liveStreamFragment.binding.imageChangLayout.show()
                liveStreamFragment.binding.textChangeLayout.show()
                liveStreamFragment.binding.textLayout11.show()
                liveStreamFragment.binding.textLayout22.show()
                liveStreamFragment.binding.divider2.show()
                liveStreamFragment.binding.textFullScreenMode.show()
                if (state.deviceSelected != null) {
                    liveStreamFragment.binding.groupControl.show()
                    liveStreamFragment.binding.textHelp.hide()
                } else {
                    liveStreamFragment.binding.groupControl.hide(false)
                    liveStreamFragment.binding.textHelp.show()
                }
            }
            liveStreamFragment.binding.layoutLandscapeShowUi.hide()
        } else if (isLandscape) {
            liveStreamFragment.binding.spaceBottom24.hide()
            // Portrait-only controls are hidden in landscape whether or not loading is in
            // progress.
            arrayListOf(
                liveStreamFragment.binding.layoutControl,
                liveStreamFragment.binding.imageChangLayout,
                liveStreamFragment.binding.textChangeLayout,
                liveStreamFragment.binding.textFullScreenMode,
                liveStreamFragment.binding.textLayout11,
                liveStreamFragment.binding.textLayout22,
                liveStreamFragment.binding.divider2,
                liveStreamFragment.binding.textHelp,
                liveStreamFragment.binding.viewDivider
            ).forEach {
                it.hide()
            }
            // While loading, both landscape layers are hidden. Otherwise exactly one of them
            // shows, chosen by landscapeShowUI.
            liveStreamFragment.binding.layoutControlLandscape.root.isVisible =
                !isLoading && landscapeShowUI
            liveStreamFragment.binding.layoutLandscapeShowUi.isVisible =
                !isLoading && !landscapeShowUI
            arrayListOf(
                liveStreamFragment.binding.layoutControlLandscape.imagePause,
                liveStreamFragment.binding.layoutControlLandscape.imageScreenshot,
                liveStreamFragment.binding.layoutControlLandscape.imageRemove,
                liveStreamFragment.binding.layoutControlLandscape.imageLouder,
                liveStreamFragment.binding.layoutControlLandscape.sliderVolume,
                liveStreamFragment.binding.layoutControlLandscape.viewDivider
            ).forEach {
                // The per-device actions in the landscape bar are gone when there is no selection.
                it.visibility = if (deviceSelected != null) View.VISIBLE else View.GONE
            }
            arrayListOf(
                liveStreamFragment.binding.layoutControlLandscape.textLayout11,
                liveStreamFragment.binding.layoutControlLandscape.textLayout22,
                liveStreamFragment.binding.layoutControlLandscape.textLayout33,
                liveStreamFragment.binding.layoutControlLandscape.textLayout44
            ).forEachIndexed { index, textView ->
                val isSelected = index + 1 == state.spanCount
                // The four buttons map by position to span counts 1 to 4, so textLayout33 is
                // highlighted when spanCount is 3.
                textView.setBackgroundResource(
                    if (isSelected) R.drawable.bg_select_landscapte
                    else R.drawable.bg_unselect_landscape
                )
                textView.typeface = ResourcesCompat.getFont(
                    liveStreamFragment.requireContext(),
                    if (isSelected) R.font.poppins_semi_bold else R.font.poppins_regular
                )
                // The layout choice is hidden in single-device mode.
                textView.isVisible = !singleDevice
                liveStreamFragment.binding.layoutControlLandscape.divider.isVisible =
                    !singleDevice
            }
        }
        // There is no help text when a device is selected. Otherwise the text depends on whether
        // any entry in the full, untrimmed list has a device.
        val helpText: String? = when {
            state.deviceSelected != null -> null
            devices.any { it?.device != null } -> {
                liveStreamFragment.getString(R.string.tap_any_box_above_to_interact_with)
            }

            else -> liveStreamFragment.getString(R.string.tap_any_box_above_to_add_a_camera)
        }
        liveStreamFragment.binding.textHelp.text = helpText
        liveStreamFragment.binding.textLayout11.apply {
            // Portrait offers only spans 1 and 2. The active one gets the selected background,
            // accent colour and semi-bold font, and the other gets the plain style.
            setBackgroundResource(if (spanCount == 1) R.drawable.bg_select else R.drawable.bg_unselect)
            setTextColor(parseHexColor(if (spanCount == 1) "#5156D3" else "#303030"))
            typeface = ResourcesCompat.getFont(
                liveStreamFragment.requireContext(),
                if (spanCount == 1) R.font.poppins_semi_bold else R.font.poppins_regular
            )
        }
        liveStreamFragment.binding.textLayout22.apply {
            setBackgroundResource(if (spanCount == 2) R.drawable.bg_select else R.drawable.bg_unselect)
            setTextColor(parseHexColor(if (spanCount == 2) "#5156D3" else "#303030"))
            typeface = ResourcesCompat.getFont(
                liveStreamFragment.requireContext(),
                if (spanCount == 2) R.font.poppins_semi_bold else R.font.poppins_regular
            )
        }

        // The controller receives the trimmed list, the same one the adapter shows.
        liveStreamFragment.deviceController.deviceViews = listSubmit
        liveStreamFragment.deviceController.accountStat = accountStat
        // The search field shows only when accountStat exists and isNoCameraLicense is explicitly
        // false, so a null accountStat hides it.
        liveStreamFragment.binding.layoutAddDevice.editTextSearch.isGone =
            accountStat?.isNoCameraLicense != false
        liveStreamFragment.accountStats(state)

        // Runs last, so the controls see the state with its selection already settled.
        controlsSetup.setup(state)
    }
}
