/*
 * Factory functions that turn a PlaybackFragment into the collectors, listeners and callbacks its
 * screen wires up, plus a DiffUtil callback for the device grid. Every function constructs a new
 * object on each call, so render, which runs for every view state, hands the views fresh listeners
 * each time. The view-state collector forwards each PlaybackViewState to render. The other
 * collectors build a new worker per emitted value. The click and slider extensions wrap the
 * fragment in a new ControlsHost per call.
 */
package com.zalteno.ui.playback.play

import android.view.View
import android.view.ViewTreeObserver
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.slider.Slider
import com.zalteno.data.model.AccountStat
import com.zalteno.databinding.LayoutControlLandscapeBinding
import com.zalteno.databinding.LayoutTimelineBinding
import com.zalteno.ui.livestream.DeviceViewState
import java.time.LocalDateTime
import kotlin.jvm.internal.Ref

/**
 * How PlaybackViewModel reads the grid's current list.
 */
typealias CallBackFollow<T> = () -> T

/**
 * Hosts the listeners that the rendered playback screen hands to its controls.
 */
internal class ControlsHost(val fragment: PlaybackFragment)

/**
 * Both orientation helpers accept any Fragment, not only PlaybackFragment, and return a new
 * Runnable per call.
 */
internal fun setLandscapeTask(fragment: Fragment): Runnable = LandscapeOrientationRunnable(fragment)

internal fun setPortraitTask(fragment: Fragment): Runnable = PortraitOrientationRunnable(fragment)

internal fun viewStateCollector(fragment: PlaybackFragment): suspend (PlaybackViewState) -> Unit =
    { fragment.render(it) }

/**
 * A new DeviceListCollector is built for every emitted DeviceViewState, and likewise a new updater
 * for each play and speed value below.
 */
internal fun deviceViewStateCollector(fragment: PlaybackFragment): suspend (DeviceViewState) -> Unit =
    { DeviceListCollector(fragment).collect(it) }

internal fun playFlowCollector(fragment: PlaybackFragment): suspend (Boolean) -> Unit =
    { PlayStateUpdater(fragment).update(it) }

internal fun speedFlowCollector(fragment: PlaybackFragment): suspend (Float) -> Unit =
    { SpeedUpdater(fragment).update(it) }

/**
 * The landscape and timeline variants build the same listener class from two different binding
 * types.
 */
internal fun landscapeSeekBarListener(
    binding: LayoutControlLandscapeBinding,
    fragment: PlaybackFragment
): SeekBar.OnSeekBarChangeListener = TimelineSeekBarListener(binding, fragment)

internal fun timelineSeekBarListener(
    binding: LayoutTimelineBinding,
    fragment: PlaybackFragment
): SeekBar.OnSeekBarChangeListener = TimelineSeekBarListener(binding, fragment)

internal fun moveToStartListener(fragment: PlaybackFragment): View.OnClickListener = ResetClickListener(fragment)

/**
 * The start button gets a ResetClickListener and the end button a TimelineClickListener.
 */
internal fun moveToEndListener(fragment: PlaybackFragment): View.OnClickListener = TimelineClickListener(fragment)

internal fun timelineScrollListener(
    binding: LayoutTimelineBinding,
    fragment: PlaybackFragment
): ViewTreeObserver.OnScrollChangedListener = TimelineScrollListener(binding, fragment)

/**
 * The same tracking, told by the timeline's scroll view of its own scrolls only.
 */
internal val PlaybackFragment.timelineScrollChangedListener: ViewTreeObserver.OnScrollChangedListener
    get() = TimelineScrollListener(binding.layoutTimeline, this)

/**
 * Whatever text it receives, the returned action opens the same plans page in a bottom sheet.
 */
internal fun accountStatsUpgradeClick(
    accountStat: AccountStat,
    fragment: PlaybackFragment,
    viewState: PlaybackViewState
): (CharSequence) -> Unit = UpgradePlansClick(accountStat, fragment, viewState)

internal fun updateDurationClick(
    fragment: PlaybackFragment,
    startDate: LocalDateTime,
    endDate: LocalDateTime
): (CharSequence) -> Unit = DurationTextAction(fragment, startDate, endDate)

/**
 * The callback shows the overlay while the add-device panel is not hidden, and it rebinds the
 * overlay's tap handler on each state change.
 */
internal fun bottomSheetCallback(fragment: PlaybackFragment): BottomSheetBehavior.BottomSheetCallback =
    AddDeviceSheetCallback(fragment)

/**
 * The selected camera's picture is found by captureScreenShot itself; [videoViews] is unused.
 */
internal suspend fun takeScreenShotTask(fragment: PlaybackFragment, videoViews: List<View>?) =
    fragment.captureScreenShot(Ref.ObjectRef())

/**
 * Each of these extensions wraps the fragment in a fresh ControlsHost on every call.
 */
internal fun PlaybackFragment.onRemoveDeviceClick(): (View) -> Unit = RemoveDeviceClick(ControlsHost(this))

internal fun PlaybackFragment.onFullScreenClick(state: PlaybackViewState): (View) -> Unit =
    SingleDeviceLandscapeClick(ControlsHost(this), state)

internal fun PlaybackFragment.onMiniClick(state: PlaybackViewState): (View) -> Unit =
    SingleDevicePortraitClick(ControlsHost(this), state)

internal fun PlaybackFragment.onLandscapeShowUiClick(): (View) -> Unit = LandscapeShowClick(ControlsHost(this))

internal fun PlaybackFragment.onHideUiClick(): (View) -> Unit = LandscapeHideClick(ControlsHost(this))

/**
 * render clears the slider's listeners before adding this one, so each render leaves one listener
 * from here attached.
 */
internal fun PlaybackFragment.onVolumeChanged(): Slider.OnChangeListener = VolumeSliderListener(ControlsHost(this))

internal fun PlaybackFragment.onLandscapeVolumeChanged(): Slider.OnChangeListener =
    LandscapeVolumeSliderListener(ControlsHost(this))

/**
 * Compares two snapshots of the grid with DevicePlayback.DIFF_CALLBACK.
 */
class PlaybackDiffCallback(
    private val oldList: List<DevicePlayback>,
    private val newList: List<DevicePlayback>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    // Positions index both lists directly, and items are matched through
    // DevicePlayback.DIFF_CALLBACK.
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
        DevicePlayback.DIFF_CALLBACK.areItemsTheSame(oldList[oldPosition], newList[newPosition])

    // DiffUtil asks this only for pairs that areItemsTheSame has already matched.
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
        DevicePlayback.DIFF_CALLBACK.areContentsTheSame(oldList[oldPosition], newList[newPosition])
}
