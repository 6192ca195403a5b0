/*
 * Drives a screen that plays recorded video from several devices in a grid, with a timeline, a
 * sheet for adding devices and a camera-license banner. onCreateView inflates the binding.
 * onViewCreated wires the grid adapter, the view-model flows, the drag-and-drop target, the
 * timeline and the click handlers. onResume and onPause start and stop every device's playback,
 * and back press releases them. Time labels convert a seconds offset into a clock time using the
 * playback window stored in shared preferences under KEY_PLAYBACK_DURATION. Rotation is requested
 * with a 300 ms delay, and the view model keeps state such as singleDevice and deviceSelected
 * across the resulting recreation.
 */
package com.zalteno.ui.playback.play

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.text.color
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.billy.android.swipe.SmartSwipe
import com.billy.android.swipe.SmartSwipeWrapper
import com.billy.android.swipe.SwipeConsumer
import com.billy.android.swipe.consumer.TranslucentSlidingConsumer
import com.billy.android.swipe.listener.SimpleSwipeListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalteno.R
import com.zalteno.base.extension.currentScreenOrientation
import com.zalteno.base.extension.hide
import com.zalteno.base.extension.isLandscape
import com.zalteno.base.extension.screenHeight
import com.zalteno.base.extension.setOnDebouncedClickListener
import com.zalteno.base.extension.show
import com.zalteno.base.extension.viewLifecycle
import com.zalteno.base.extension.px
import com.zalteno.base.extension.hideKeyBoard
import com.zalteno.base.extension.parseHexColor
import com.zalteno.base.extension.typeFaceSpan
import com.zalteno.base.extension.sizeSpan
import com.zalteno.base.extension.click
import com.zalteno.base.extension.spToPx
import com.zalteno.base.extension.setBackgroundButtonNormal
import com.zalteno.base.fragment.BaseFragment
import com.zalteno.base.views.RecyclerViewEndlessScroll
import com.zalteno.base.views.WebviewBottomSheetDialogFragment
import com.zalteno.data.model.Device
import com.zalteno.data.model.DeviceGroup
import com.zalteno.data.model.RequestRecordingPlayback
import com.zalteno.databinding.FragmentPlaybackBinding
import com.zalteno.ui.livestream.GridSpacingItemDecoration
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import top.defaults.drawabletoolbox.DrawableBuilder

/**
 * Keeps the grid and its view model in step. The view model holds the selection, span count and
 * orientation, and this fragment turns each emitted state into visibility, heights and mute
 * changes on the bound view holders.
 */
class PlaybackFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated, so getPlaybacks and the view-model data lambda must not run
     * before then.
     */
    internal lateinit var deviceAdapter: PlaybackAdapter

    var oldScrollX = 0
    /** The search watcher of the last device state; the next state replaces it. */
    internal var searchTextWatcher: TextWatcher? = null

    /**
     * Assigned in onCreateView and held through the view-lifecycle delegate, so it is valid only
     * while the view exists.
     */
    var binding by viewLifecycle<FragmentPlaybackBinding>()
        private set

    /**
     * Scoped to this fragment, so it outlives the recreation caused by setLandscape and
     * setPortrait and carries singleDevice and deviceSelected across it.
     */
    override val viewModel by viewModels<PlaybackViewModel>()
    /**
     * Built with this fragment when the fragment is created; setupListAddDevice later feeds it the
     * device groups shown in the add-device sheet.
     */
    internal val deviceController = PlaybackFragmentDeviceController(this)

    /**
     * Casts on every read, so the recycler view must already use a GridLayoutManager; spanCount is
     * read from it when building item decorations.
     */
    val layoutManager: GridLayoutManager
        get() = binding.recyclerView.layoutManager as GridLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlaybackBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Schedules the landscape task 300 ms later on the main looper; the handler is independent of
     * the lifecycle, so the delay is not cancelled by onPause.
     */
    fun Fragment.setLandscape() {
        Handler(Looper.getMainLooper()).postDelayed(setLandscapeTask(this), 300)
    }

    fun Fragment.setPortrait() {
        Handler(Looper.getMainLooper()).postDelayed(setPortraitTask(this), 300)
    }

    /**
     * Controls start hidden and are expected to be shown later by the state collectors; the order
     * matters because the adapter, flows and timeline all read binding and deviceAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The swipe-down gesture to leave full screen is installed only when the view is created
        // in landscape.
        if (isLandscape())
            swipeFromTop()

        listOf(
            binding.layoutControl,
            binding.imageChangLayout,
            binding.textChangeLayout, binding.textFullScreenMode,
            binding.textLayout11,
            binding.textLayout22,
            binding.divider2,
            binding.textHelp,
            binding.viewDivider
        ).forEach {
            it.hide()
        }

        binding.recyclerView.also {
            // The first callback toggles the selection: tapping the selected playback clears it,
            // tapping another selects it, and nothing happens in singleDevice mode. A slot with no
            // device opens the add-device sheet instead.
            deviceAdapter = PlaybackAdapter(this, viewModel, { playback ->
                if (playback?.device != null) {
                    if (viewModel.viewState().singleDevice) return@PlaybackAdapter
                    if (viewModel.getDeviceSelected()?.id == playback.id) {
                        viewModel.updateDeviceSelected(null)
                    } else {
                        viewModel.updateDeviceSelected(playback)
                    }
                } else {
                    showLayoutAddDevice()
                }
            }, { playback ->
                if (playback?.device == null) return@PlaybackAdapter
                if (viewModel.viewState().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    viewModel.viewState().deviceSelected = playback
                    viewModel.viewState().singleDevice = true
                    setLandscape()
                } else {
                    viewModel.viewState().singleDevice = false
                    setPortrait()
                }
            })
            it.adapter = deviceAdapter
            // Called once the adapter is attached so the spacing uses the layout manager's current
            // span count.
            refreshItemDecoration()
        }

        viewModel.progressLoading.flowOn(Dispatchers.Main).onEach {
            binding.progressBarLoading.visibility = if (it) View.VISIBLE else View.GONE
        }.launchIn(viewOwnerLifecycleScope())


        // flowWithLifecycle collects only while the view lifecycle is at least STARTED and
        // restarts when it returns there, so states emitted while stopped are applied later.
        viewModel.viewStateFlow.flowWithLifecycle(viewOwnerLifecycle())
            .flowOn(Dispatchers.Main)
            .onEach(viewStateCollector(this))
            .launchIn(viewOwnerLifecycleScope())

        // Collected for the whole view lifetime, without the STARTED gate used for viewStateFlow.
        viewModel.deviceViewStateFlow
            .onEach(deviceViewStateCollector(this))
            .launchIn(viewOwnerLifecycleScope())

        binding.layoutAddDevice.epoxyRecyclerView.apply {
            setController(deviceController)


            // Pages more device groups into the sheet when the list nears its end, but only while
            // no request is running and the view model reports more pages.
            addOnScrollListener(object : RecyclerViewEndlessScroll() {
                override fun onLoadMore() {
                    viewModel.getAllDeviceRemote()
                }

                override fun canLoadMore(): Boolean {
                    return !viewModel.isLoading() && viewModel.hasLoadMore()
                }
            })
        }

        binding.textScreenShot.setOnDebouncedClickListener { takeScreenShot() }

        // Both buttons only change the span count in the view model; the state collector then
        // applies the new layout.
        binding.textLayout11.setOnDebouncedClickListener { viewModel.updateSpanCount(1) }
        binding.textLayout22.setOnDebouncedClickListener { viewModel.updateSpanCount(2) }

        setupDragAddDevice()

        binding.textFullScreenMode.setOnDebouncedClickListener { setLandscape() }

        binding.buttonUpgradeNow.apply {
            setOnDebouncedClickListener {
                WebviewBottomSheetDialogFragment.newInstance("https://app.example/settings/payment-settings/plans")
                    .show(childFragmentManager, null)
            }
            setBackgroundButtonNormal(
                Color.parseColor("#FFDD94"), Color.parseColor("#FFA012")
            )
        }

        viewModel.accountStats()
        updateDurationText()
        setupTimeline()

        viewModel.run {
            // Hands the view model a lambda rather than a list, so each call reads a fresh copy of
            // the adapter's playbacks.
            setPlaybackData { this@PlaybackFragment.getPlaybacks() }
        }

        // Initial loading runs only on a fresh creation; restored state and a return from the back
        // stack keep the view model's existing data.
        if (savedInstanceState == null && !isFromBackStack()) {
            viewModel.init()
        }

        binding.layoutAddDevice.layoutRoot.setOnDebouncedClickListener {
            binding.layoutAddDevice.editTextSearch.hideKeyBoard()
        }

        // Starts with the add-device sheet fully hidden, so a tap on an empty slot moves it to
        // collapsed.
        setHideAddDevice()
    }

    /**
     * Three icon levels drive the portrait and landscape controls together. For example, 0 gives
     * mute, 0.3 or 0.5 gives half, and 0.8 gives full. A negative value fails both earlier tests
     * and also gets the full icon.
     */
    fun updateIconLouder(volume: Float) {
        if (volume == 0f) {
            binding.imageLouder.setImageResource(R.drawable.ic_mute)
            binding.layoutControlLandscape.imageLouder.setImageResource(R.drawable.ic_mute_white)
        } else if (volume >= 0f && volume <= 0.5f) {
            binding.imageLouder.setImageResource(R.drawable.ic_louder_half)
            binding.layoutControlLandscape.imageLouder.setImageResource(R.drawable.ic_louder_half_white)
        } else {
            binding.imageLouder.setImageResource(R.drawable.ic_louder)
            binding.layoutControlLandscape.imageLouder.setImageResource(R.drawable.ic_louder_white)
        }
    }

    /**
     * Returns a copy, so later adapter changes do not alter a list already handed out.
     */
    fun getPlaybacks(): List<DevicePlayback> = deviceAdapter.playbacks.toList()

    /**
     * Connects the two seek bars, the timeline scroll view and the play and speed flows. Both seek
     * bars and both time labels follow currentDurationFlow, so they always show the same position.
     */
    private fun setupTimeline() {

        binding.layoutControlLandscape.run {
            layoutSeekbar.show()
            // Gives the landscape seek bar a translucent rounded backing so it stays readable over
            // video.
            layoutSeekbar.background = DrawableBuilder()
                .solidColor("#80000000".parseHexColor())
                .cornerRadius(8.px)
                .build()
            seekbar.setOnSeekBarChangeListener(landscapeSeekBarListener(this, this@PlaybackFragment))
        }
        viewModel.playFlow
            .onEach(playFlowCollector(this))
            .launchIn(viewOwnerLifecycleScope())

        viewModel.speedFlow
            .onEach(speedFlowCollector(this))
            .launchIn(viewOwnerLifecycleScope())

        binding.imageMoveToStart.setOnClickListener(moveToStartListener(this))
        binding.imageMoveToEnd.setOnClickListener(moveToEndListener(this))

        binding.layoutTimeline.run {
            seekbar.setPadding(0, 0, 0, 0)
            seekbar.setOnSeekBarChangeListener(timelineSeekBarListener(this, this@PlaybackFragment))
            scrollview.viewTreeObserver.addOnScrollChangedListener(
                timelineScrollListener(
                    this, this@PlaybackFragment
                )
            )
            // Registered in addition to the view-tree scroll listener above, so the timeline
            // receives scroll changes through both paths.
            scrollview.setOnScrollChanged(timelineScrollChangedListener)
        }



        // Progress is a seconds offset from the playback start. For example, 90 sets both bars to
        // 90 and the labels to the start time plus 1 minute 30 seconds.
        viewModel.currentDurationFlow.onEach { progress ->
            binding.layoutTimeline.seekbar.progress = progress.toInt()
            binding.layoutControlLandscape.seekbar.progress = progress.toInt()
            binding.layoutControlLandscape.textSeekbarTime.text =
                progress.getLocalDateTime().format(DateTimeFormatter.ofPattern("MMM d, yyyy, HH:mm:ss"))
            binding.layoutTimeline.textTime.text =
                progress.getLocalDateTime().format(DateTimeFormatter.ofPattern("MMM d, yyyy, HH:mm:ss"))
        }.launchIn(viewOwnerLifecycleScope())

    }

    /**
     * Treats the receiver as seconds past start_timestamp, parsed as "yyyy-MM-dd HH:mm". The
     * stored object must exist, because the !! throws when getObject returns null, and a timestamp
     * in another format throws while parsing.
     */
    fun Long.getLocalDateTime(): LocalDateTime {
        val playback =
            sharedPreferenceManager.getObject("KEY_PLAYBACK_DURATION", RequestRecordingPlayback::class.java)!!
        val startTime = LocalDateTime.parse(
            playback.start_timestamp,
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        )
        val endTime = LocalDateTime.parse(
            playback.end_timestamp, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        )

        return startTime.plusSeconds(this)
    }

    /**
     * Chooses one of three panels: no license shows the purchase prompt, an unassigned license
     * shows the count and assign instructions, and any other case, including a null stat, shows
     * playback. The footer message below is then handled separately.
     */
    fun accountStats(liveStreamViewState: PlaybackViewState): FragmentPlaybackBinding {

        val accountStat = liveStreamViewState.accountStat

        if (accountStat?.isNoCameraLicense == true) {
            binding.layoutPlayback.hide()
            binding.layoutGetCameraLicense.root.show()
            binding.layoutCameraLicenseNotAssign.root.hide()
            binding.layoutGetCameraLicense.buttonCameraLisence.setOnDebouncedClickListener {
                WebviewBottomSheetDialogFragment.newInstance("https://app.example/settings/payment-settings/plans")
                    .show(childFragmentManager, null)
            }
        } else if (accountStat?.isNotAssign == true) {
            binding.layoutPlayback.hide()
            binding.layoutGetCameraLicense.root.hide()
            binding.layoutCameraLicenseNotAssign.root.show()
            // Uses cameraLicenseTotal for the number shown as available in this panel.
            binding.layoutCameraLicenseNotAssign.textCameraLisenceAvailable.text =
                "${accountStat.cameraLicenseTotal()} licenses available"
            // Builds the 20sp message piece by piece so only "a desktop browser" takes the bold
            // font and success colour.
            binding.layoutCameraLicenseNotAssign.textLicense.text = SpannableStringBuilder().apply {
                append(
                    sizeSpan("Please open ", resources.getDimensionPixelSize(R.dimen._20sp))
                        .typeFaceSpan(R.font.poppins_medium)
                )
                color(ContextCompat.getColor(requireContext(), R.color.text_successful_bold)) {
                    append(
                        sizeSpan(
                            "a desktop browser", resources.getDimensionPixelSize(R.dimen._20sp)
                        ).typeFaceSpan(R.font.poppins_semi_bold)
                    )
                }
                append(sizeSpan(", ", resources.getDimensionPixelSize(R.dimen._20sp))).append(
                    sizeSpan(
                        "assign license to your camera", resources.getDimensionPixelSize(R.dimen._20sp)
                    )
                )
            }

            binding.layoutCameraLicenseNotAssign.textCameraLisenceAvailable.background =
                DrawableBuilder().cornerRadius(8.px).solidColor("#D7F6DF".parseHexColor()).build()

            binding.layoutCameraLicenseNotAssign.textLicenseSub.text = "to view playback"

        } else {
            binding.layoutPlayback.show()
            binding.layoutGetCameraLicense.root.hide()
            binding.layoutCameraLicenseNotAssign.root.hide()
        }

        // In landscape, or before stats arrive, both footer views are hidden and the method
        // returns early.
        if (accountStat == null || liveStreamViewState.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.groupNoCameraLicense.hide()
            binding.textCameraLicenseMessage.hide()
            return binding
        }

        when {
            accountStat.isNoCameraLicense -> {
                binding.groupNoCameraLicense.show()
                binding.textCameraLicenseMessage.hide()
            }
            else -> {
                binding.groupNoCameraLicense.hide()
                binding.textCameraLicenseMessage.show()
                // Shows used/total licenses, for example "Camera licenses: 3/5 Upgrade", where
                // only "Upgrade" is clickable and uses a 14sp size.
                binding.textCameraLicenseMessage.text = SpannableStringBuilder().apply {
                    append("Camera licenses: ".typeFaceSpan(R.font.poppins_regular))
                    append(
                        "${accountStat.cameraLicenseUsed()}/${accountStat.cameraLicenseTotal()}".typeFaceSpan(
                            R.font.poppins_medium
                        )
                    )
                    append(" ")
                    append(
                        sizeSpan(
                            "Upgrade"
                                .typeFaceSpan(R.font.poppins_medium)
                                .click(
                                    true,
                                    ContextCompat.getColor(requireContext(), R.color.body_3),
                                    accountStatsUpgradeClick(accountStat, this@PlaybackFragment, liveStreamViewState)
                                ), spToPx(requireActivity(), 14f)
                        )
                    )
                }
            }
        }

        return binding
    }

    /**
     * Reads the same stored window as getLocalDateTime and shows it as the start date and time,
     * then the end time, then a "Change" link. The start uses an English locale, and the end time
     * uses the default locale.
     */
    fun updateDurationText() {
        val playback =
            sharedPreferenceManager.getObject("KEY_PLAYBACK_DURATION", RequestRecordingPlayback::class.java)!!
        val startTime = LocalDateTime.parse(
            playback.start_timestamp,
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        )
        val endTime = LocalDateTime.parse(
            playback.end_timestamp, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        )
        binding.textDuration.text = SpannableStringBuilder().apply {
            append(
                startTime.format(DateTimeFormatter.ofPattern("EEE, MMM d, yyyy '|' h:mm a", Locale.ENGLISH)) + " - " + endTime.format(
                    DateTimeFormatter.ofPattern("h:mm a")
                )
            )
            append(" ")
            color(ContextCompat.getColor(requireContext(), R.color.text_primary)) {
                append(
                    "Change"
                        .click(click = updateDurationClick(this@PlaybackFragment, startTime, endTime))
                        .typeFaceSpan(R.font.poppins_semi_bold)
                )
            }
        }

        // Without LinkMovementMethod, clickable spans in a TextView do not receive taps, so
        // "Change" would not respond.
        binding.textDuration.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * One callback for every resume: the sheet adds a callback it already holds only once.
     */
    private val addDeviceSheetCallback by lazy { bottomSheetCallback(this) }

    /**
     * Refreshes the stored orientation before restarting streams, because itemHeight and the mode
     * switches read it from the view state.
     */
    override fun onResume() {
        super.onResume()
        Timber.d("onResume " + viewModel.viewState().singleDevice)
        viewModel.updateScreenOrientation(currentScreenOrientation())
        startStream()

        // Adding the same lazy instance on every resume means repeated resumes do not stack
        // callbacks.
        bottomSheetBehaviorLayoutAddDevice.addBottomSheetCallback(addDeviceSheetCallback)

    }


    /**
     * Closes the keyboard before hiding, so no soft keyboard stays open over a hidden sheet.
     */
    fun setHideAddDevice() {
        binding.layoutAddDevice.editTextSearch.clearFocus()
        binding.layoutAddDevice.editTextSearch.hideKeyBoard()
        bottomSheetBehaviorLayoutAddDevice.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun isCollapsedAddDevice(): Boolean {
        return bottomSheetBehaviorLayoutAddDevice.state == BottomSheetBehavior.STATE_COLLAPSED
    }

    fun isHideAddDevice(): Boolean {
        return bottomSheetBehaviorLayoutAddDevice.state == BottomSheetBehavior.STATE_HIDDEN
    }

    fun isExpandedAddDevice(): Boolean {
        return bottomSheetBehaviorLayoutAddDevice.state == BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setCollapsedAddDevice() {
        binding.layoutAddDevice.editTextSearch.clearFocus()
        bottomSheetBehaviorLayoutAddDevice.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Focuses the search field before expanding, so the expanded sheet opens ready for typing.
     */
    fun setExpandedAddDevice() {
        binding.layoutAddDevice.editTextSearch.requestFocus()
        bottomSheetBehaviorLayoutAddDevice.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setHalfExpandAddDevice() {
        bottomSheetBehaviorLayoutAddDevice.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    /**
     * Sets up the sheet's close button and makes the grid a drop target for devices dragged from
     * the sheet. While the drag hovers, the view model is told which grid slot is under it.
     */
    private fun setupDragAddDevice() {


        binding.layoutAddDevice.imageExit.setOnDebouncedClickListener {
            binding.layoutAddDevice.editTextSearch.hideKeyBoard()
            setHideAddDevice()
            // Clears the search text after hiding, so the next time the sheet opens it starts
            // unfiltered.
            binding.layoutAddDevice.editTextSearch.setText("")
        }

        binding.recyclerView.setOnDragListener(object : View.OnDragListener {
            override fun onDrag(view: View, event: DragEvent): Boolean {
                when (event.action) {
                    // Returning true here is what lets this view receive the rest of the drag
                    // events; search is disabled until the drag ends.
                    DragEvent.ACTION_DRAG_STARTED -> {
                        Timber.d("onDrag: ACTION_DRAG_STARTED")
                        binding.layoutAddDevice.editTextSearch.isEnabled = false

                        return true
                    }
                    DragEvent.ACTION_DRAG_ENTERED -> {
                        Timber.d("onDrag: ACTION_DRAG_ENTERED")
                        viewModel.setDeviceDragging(null)
                        return true
                    }
                    DragEvent.ACTION_DRAG_LOCATION -> {
                        // Finds the grid cell under the pointer on each move; when the pointer is
                        // over a gap or a non-playback holder, the last slot set stays marked.
                        binding.recyclerView.findChildViewUnder(event.x, event.y)
                            ?.let {
                                binding.recyclerView.findContainingViewHolder(it)
                                    ?.let {
                                        when (it) {
                                            is PlaybackAdapter.ViewHolder -> {
                                                Timber.d("onDrag: DeviceAdapter ViewHolder")
                                                viewModel.setDeviceDragging(it.device)
                                            }
                                        }
                                    }
                            }
                        Timber.d("onDrag: ACTION_DRAG_LOCATION")
                        return true
                    }
                    DragEvent.ACTION_DRAG_EXITED -> {
                        Timber.d("onDrag: ACTION_DRAG_EXITED")
                        viewModel.setDeviceDragging(null)
                        return true
                    }
                    DragEvent.ACTION_DROP -> {
                        Timber.d("onDrag: ACTION_DROP")
                        binding.recyclerView.findChildViewUnder(event.x, event.y)
                            ?.let {
                                binding.recyclerView.findContainingViewHolder(it)
                                    ?.let {

                                        when (it) {
                                            is PlaybackAdapter.ViewHolder -> {
                                                Timber.d("onDrop: DeviceAdapter ViewHolder")
                                                // Expects the drag's local state to be a View whose
                                                // tag is a Device; other shapes throw on these
                                                // casts.
                                                val view = event.localState as View
                                                val device = view.tag as Device
                                                // Puts the dropped device into the target slot as a
                                                // copy of that slot's playback, then clears the
                                                // hover mark.
                                                viewModel.addDevice(it.device?.copy(device = device))
                                                viewModel.setDeviceDragging(null)
                                            }
                                        }
                                    }
                            }
                        return true
                    }
                    // Runs for every drag end, dropped or not: clears the hover mark, runs any
                    // deferred view-model action, and turns search back on.
                    DragEvent.ACTION_DRAG_ENDED -> {
                        Timber.d("onDrag: ACTION_DRAG_ENDED ")
                        viewModel.setDeviceDragging(null)
                        viewModel.runAfterExitDrag?.invoke()
                        binding.layoutAddDevice.editTextSearch.isEnabled = true

                        return true
                    }
                }
                // Returning false for other actions tells the framework this listener did not
                // handle them.
                return false
            }
        })
    }


    /**
     * Rebuilds the spacing decoration with the current span count; call it after the span count
     * changes so the gaps match the new column count.
     */
    fun refreshItemDecoration() {
        binding.recyclerView.also {
            for (index in 0 until it.itemDecorationCount) {
                it.removeItemDecorationAt(index)
            }
            it.addItemDecoration(GridSpacingItemDecoration(layoutManager.spanCount, 4.px, false, 0))
        }
    }

    /**
     * Only the list's size is used. Positions without a bound view holder return null and are
     * skipped, and any exception thrown inside the loop is discarded.
     */
    fun updateHeightItemRecyclerView(
        devices: List<Device?>,
        orientation: Int,
        spanCount: Int
    ) {
        try {
            devices.forEachIndexed { index, device ->
                binding.recyclerView.findViewHolderForAdapterPosition(index)?.let {
                    if (it is PlaybackAdapter.ViewHolder) {
                        it.updateRootLayoutHeight(itemHeight(orientation, spanCount))
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns a pixel height for one grid cell. Portrait uses fixed heights for spans 1 and 2.
     * Landscape divides the screen height minus the 4px gaps, unless singleDevice is on, where one
     * cell fills the screen. Other cases keep MATCH_PARENT.
     */
    fun itemHeight(orientation: Int, spanCount: Int): Int {
        var height = ViewGroup.LayoutParams.MATCH_PARENT
        val isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT
        val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE

        Timber.d("itemHeight $spanCount")

        when {
            isPortrait -> {
                when (spanCount) {
                    1 -> {
                        height = 268.px
                    }
                    2 -> {
                        height = 113.px
                    }
                }
            }
            isLandscape -> {
                height = when {
                    spanCount == 1 -> screenHeight()
                    spanCount == 2 -> {
                        if (viewModel.viewState().singleDevice) {
                            screenHeight()
                        } else {
                            (screenHeight() - 4.px) / 2
                        }
                    }
                    spanCount == 3 -> {
                        if (viewModel.viewState().singleDevice) {
                            screenHeight()
                        } else {
                            (screenHeight() - (2 * 4).px) / spanCount
                        }
                    }
                    spanCount == 4 -> {
                        if (viewModel.viewState().singleDevice) {
                            screenHeight()
                        } else {
                            (screenHeight() - (3 * 4).px) / spanCount
                        }
                    }
                    else -> {
                        if (viewModel.viewState().singleDevice) {
                            screenHeight()
                        } else {
                            ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    }
                }

            }
        }
        return height
    }

    /**
     * Unmutes only the playback whose id matches the selection and mutes all the others; a null
     * selection mutes every playback.
     */
    fun updateVolumeAll(devices: List<DevicePlayback?>, deviceSelected: DevicePlayback?) {
        devices.forEach { device ->
            if (device != null && deviceSelected != null && device.id == deviceSelected.id)
                device.mute(false)
            else
                device?.mute(true)
        }
    }

    /**
     * Pushes the current selection and drag hover onto each bound holder; positions without a
     * bound holder are skipped, and the device values themselves are not read.
     */
    fun updateRecyclerView(
        devices: List<DevicePlayback?>
    ) {
        devices.forEachIndexed { index, device ->
            binding.recyclerView.findViewHolderForAdapterPosition(index)?.let {
                if (it is PlaybackAdapter.ViewHolder) {
                    it.updateRootLayout(deviceSelected = viewModel.getDeviceSelected(),
                        viewModel.getDeviceDragging())
                }
            }
        }
    }

    /**
     * Picks one of three states: while loading only the progress bar shows; otherwise an empty
     * list shows the no-result group and a non-empty list shows the list. The cancel handler is
     * replaced on each call.
     */
    fun setupListAddDevice(devices: List<DeviceGroup?>, isLoading: Boolean = false) {

        deviceController.devices = devices

        binding.layoutAddDevice.buttonCancel.setOnDebouncedClickListener {
            binding.layoutAddDevice.editTextSearch.setText("")
            binding.layoutAddDevice.buttonCancel.hide()
        }
        binding.layoutAddDevice.epoxyRecyclerView.visibility =
            if (devices.isEmpty() || isLoading) View.GONE else View.VISIBLE
        binding.layoutAddDevice.groupNoResult.visibility =
            if (devices.isNotEmpty() || isLoading) View.GONE else View.VISIBLE
        binding.layoutAddDevice.progressBar.visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }


    /**
     * Looked up from the sheet root on every access, so the root must have a BottomSheetBehavior
     * in its layout params, or from throws.
     */
    val bottomSheetBehaviorLayoutAddDevice: BottomSheetBehavior<FrameLayout>
        get() = BottomSheetBehavior.from(binding.layoutAddDevice.root)


    /**
     * Collapsed rather than expanded, so the sheet appears at its peek height without focusing
     * search.
     */
    private fun showLayoutAddDevice() {
        BottomSheetBehavior.from(binding.layoutAddDevice.root).state =
            BottomSheetBehavior.STATE_COLLAPSED
    }

    fun takeScreenShot() {
        var videoViews: List<View>? = null

        // The capture runs in the view's coroutine scope, so it is cancelled if the view is
        // destroyed.
        viewOwnerLifecycleScope().launch { takeScreenShotTask(this@PlaybackFragment, videoViews) }
    }

    /**
     * use closes the stream even when compress throws; the flush pushes buffered bytes out before
     * the close.
     */
    fun File.writeBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int) {
        outputStream().use {
            bitmap.compress(format, quality, it)
            it.flush()
        }
    }



    /**
     * Starts every playback in the current snapshot of allDeviceFlow; a null list or null entries
     * are skipped. Expiry refresh is resumed here and stopped in stopStream.
     */
    fun startStream() {
        viewOwnerLifecycleScope().launch {
            viewModel.allDeviceFlow.value?.forEach {
                it?.onStart()
            }
        }
        viewModel.refreshIfExpiredTime()
    }

    /**
     * Mirrors startStream, so onPause stops playback and the expiry refresh that onResume started.
     */
    fun stopStream() {
        viewOwnerLifecycleScope().launch {
            viewModel.allDeviceFlow.value?.forEach {
                it?.onStop()
            }
        }
        viewModel.stopRefreshIfExpiredTime()
    }

    override fun onPause() {
        super.onPause()
        stopStream()
    }

    /**
     * Releases players only; it does not stop the expiry refresh.
     */
    fun destroyStream() {
        viewOwnerLifecycleScope().launch {
            viewModel.allDeviceFlow.value?.forEach {
                it?.onRelease()
            }
        }
    }


    /**
     * Releases players before popping the parent's child back stack, so they are released before
     * the screen is removed.
     */
    override fun handleOnBackPressed() {
        destroyStream()
        requireParentFragment().childFragmentManager.popBackStack()
    }

    /**
     * Lets a downward swipe on the grid leave full screen. Opening needs a drag of screenHeight /
     * 3.2, for example 337 px on a 1080 px screen, and completing the swipe clears singleDevice
     * and rotates to portrait.
     */
    private fun swipeFromTop() {
        SmartSwipe.wrap(binding.recyclerView).addConsumer(TranslucentSlidingConsumer()).enableTop()
            .setOpenDistance((screenHeight() / 3.2).toInt()).addListener(object : SimpleSwipeListener() {
                override fun onSwipeProcess(
                    wrapper: SmartSwipeWrapper,
                    consumer: SwipeConsumer,
                    direction: Int,
                    settling: Boolean,
                    progress: Float
                ) {
                    wrapper.contentView.apply {
                        // Shrinks the width only while progress is at most 0.2, so the narrowest
                        // scale is 0.8. Beyond that the last scale is kept.
                        if (progress <= 0.2) {
                            scaleX = 1 - progress
                        }
                    }
                }

                override fun onSwipeOpened(
                    wrapper: SmartSwipeWrapper,
                    consumer: SwipeConsumer,
                    direction: Int
                ) {
                    Timber.tag("Scale").d("onSwipeOpened")
                    viewModel.viewState().singleDevice = false
                    this@PlaybackFragment.setPortrait()
                }

                override fun onSwipeStart(
                    wrapper: SmartSwipeWrapper,
                    consumer: SwipeConsumer,
                    direction: Int
                ) {
                }
            })
    }


    companion object {
        const val FILE_NAME = "file_screen_shot"
    }

}
