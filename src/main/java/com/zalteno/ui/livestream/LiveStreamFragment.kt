/*
 * Shows a grid of live camera streams with a bottom sheet for adding devices, camera-licence
 * screens and casting of one selected stream. onViewCreated wires everything: it builds the
 * DeviceAdapter, whose tap and double-tap handlers write selection and single-device mode into the
 * view model, and then collects the view model's flows. Each debounced view state redraws the
 * licence views, volumes, item heights and decorations in one pass. A drag listener on the grid
 * records the cell under the pointer in viewModel.deviceDragging and, on drop, asks the view model
 * to put the dragged Device into that cell. Casting takes two steps: initCast creates a CastPlayer
 * for a URL, and only when its session becomes available does addCastItem load that URL as an HLS
 * item.
 */
package com.zalteno.ui.livestream

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.billy.android.swipe.SmartSwipe
import com.billy.android.swipe.SmartSwipeWrapper
import com.billy.android.swipe.SwipeConsumer
import com.billy.android.swipe.consumer.TranslucentSlidingConsumer
import com.billy.android.swipe.listener.SimpleSwipeListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalteno.R
import com.zalteno.base.extension.currentScreenOrientation
import com.zalteno.base.extension.px
import com.zalteno.base.extension.hide
import com.zalteno.base.extension.hideKeyBoard
import com.zalteno.base.extension.isLandscape
import com.zalteno.base.extension.parseHexColor
import com.zalteno.base.extension.screenHeight
import com.zalteno.base.extension.setBackgroundButtonNormal
import com.zalteno.base.extension.setLandscape
import com.zalteno.base.extension.setOnDebouncedClickListener
import com.zalteno.base.extension.setPortrait
import com.zalteno.base.extension.show
import com.zalteno.base.extension.sizeSpan
import com.zalteno.base.extension.spToPx
import com.zalteno.base.extension.typeFaceSpan
import com.zalteno.base.extension.click
import com.zalteno.base.extension.viewLifecycle
import com.zalteno.base.fragment.BaseFragment
import com.zalteno.base.views.RecyclerViewEndlessScroll
import com.zalteno.base.views.WebviewBottomSheetDialogFragment
import com.zalteno.data.model.Device
import com.zalteno.data.model.DeviceGroup
import com.zalteno.databinding.FragmentLiveStreamBinding
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import top.defaults.drawabletoolbox.DrawableBuilder

class LiveStreamFragment : BaseFragment(), SessionAvailabilityListener {
    /**
     * Assigned in onCreateView and read by almost every other method, so none of them may run
     * before the view has been inflated.
     */
    var binding by viewLifecycle<FragmentLiveStreamBinding>()
        private set
    override val viewModel: LiveStreamViewModel by viewModels()
    /**
     * Set once in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var deviceAdapter: DeviceAdapter
    /**
     * Created on first access, which happens from castListener in onResume or from initCast, so
     * that first access must come while the fragment is attached, since requireContext throws
     * otherwise.
     */
    val castContext: CastContext by lazy {
        CastContext.getSharedInstance(requireContext())
    }
    /**
     * Null until the first initCast, which replaces it; a single-device tap creates a new player
     * only when this is null or its cast session is not available.
     */
    private var castPlayer: CastPlayer? = null
    /**
     * URL handed to initCast and read later by addCastItem once the cast session is available.
     */
    private var streamUrl: String? = null
    /** The search watcher of the last device state; the next state replaces it. */
    internal var searchTextWatcher: TextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container itself.
        binding = FragmentLiveStreamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both route buttons are bound to the cast framework here; whether either is visible is
        // decided later by castListener and the CastStateListener.
        CastButtonFactory.setUpMediaRouteButton(requireContext(), binding.mediaRouterButton)
        CastButtonFactory.setUpMediaRouteButton(
            requireContext(),
            binding.mediaRouterButtonLandscape
        )

        // The add-device sheet starts hidden, with search focus and keyboard cleared.
        setHideAddDevice()
        // The swipe-down gesture that returns to portrait is installed only when the view is
        // created in landscape.
        if (isLandscape()) {
            swipeFromTop()
        }
        // All of these start hidden; of the code shown, only the state collector below shows one
        // again, making textFullScreenMode visible whenever the state is not single-device.
        listOf(
            binding.layoutControl,
            binding.imageChangLayout,
            binding.textChangeLayout,
            binding.textFullScreenMode,
            binding.textLayout11,
            binding.textLayout22,
            binding.divider2,
            binding.textHelp,
            binding.viewDivider
        ).forEach {
            it.hide()
        }
        val recyclerView = binding.recyclerView
        deviceAdapter = DeviceAdapter(
            liveStreamFragment = this@LiveStreamFragment,
            viewModel = viewModel,
            onSelectDevice = {
                if (it?.device != null) {
                    // In single-device mode a tap never changes the selection; it only starts
                    // casting the cell's stream when there is no usable cast session, then
                    // returns.
                    if (viewModel.viewState().singleDevice) {
                        it.exoHelper.streamUrl?.let {
                            if (castPlayer == null || castPlayer?.isCastSessionAvailable == false) {
                                initCast(it)
                            }
                        }
                        return@DeviceAdapter
                    }

                    // Tapping the selected device again clears the selection and tapping any other
                    // selects it: with device 5 selected, tapping 5 gives null and tapping 7 gives
                    // 7.
                    if (viewModel.deviceSelected != null
                        && viewModel.deviceSelected?.id == it.id
                    ) {
                        viewModel.updateDeviceSelected(null)
                    } else {
                        viewModel.updateDeviceSelected(it)
                    }
                } else {
                    // An item with no device is an empty cell, so tapping it opens the add-device
                    // sheet at its collapsed height.
                    showLayoutAddDevice()
                }
            },
            onDoubleSelectDevice = {
                if (it?.device != null) {
                    // A double tap in portrait selects the cell, enters single-device mode and
                    // turns to landscape; in any other orientation it leaves single-device mode
                    // and turns to portrait.
                    if (viewModel.viewState().orientation == ORIENTATION_PORTRAIT) {
                        viewModel.viewState().deviceSelected = it
                        viewModel.viewState().singleDevice = true
                        setLandscape()
                    } else {
                        viewModel.viewState().singleDevice = false
                        setPortrait()
                    }
                }
            }
        )

        recyclerView.adapter = deviceAdapter
        // The first spacing is built from the layout manager's current spanCount; it is rebuilt
        // after every view state.
        refreshItemDecoration()

        viewModel.progressLoading
            .flowOn(Dispatchers.Main)
            .onEach { isLoading ->
                binding.progressBarLoading.isVisible = isLoading
            }
            .launchIn(viewOwnerLifecycleScope)


        // flowWithLifecycle pauses collection while the view lifecycle is below STARTED, and
        // debounce keeps only the last of a burst: states at 0, 50 and 120 ms yield one render of
        // the 120 ms state at 220 ms.
        val renderer = LiveStreamStateRenderer(this)
        viewModel.viewStateFlow
            .flowWithLifecycle(viewOwnerLifecycle())
            .flowOn(Dispatchers.Main)
            .debounce(100L)
            .onEach {
                renderer.render(it)
                accountStats(it)
                // In landscape only the selected device plays sound; every other stream is muted.
                if (it.orientation == ORIENTATION_LANDSCAPE) {
                    updateVolumeAll(it.devices, it.deviceSelected)
                }
                // With no selection the volume counts as 1f, so the full-loudness icon is shown.
                updateIconLouder(it.deviceSelected?.currentVolume() ?: 1f)
                updateHeightItemRecyclerView(it.devices, it.orientation, it.spanCount)
                // Only bound holders are touched, so rows off screen pick up selection and drag
                // state when they are bound again.
                updateRecyclerView(it.devices)
                binding.textFullScreenMode.isVisible = !it.singleDevice
                // Rebuilt on every state because updateSpanCount may have changed the grid's
                // column count.
                refreshItemDecoration()
            }
            .launchIn(viewOwnerLifecycleScope)

        viewModel.isDeviceSelectedPlay
            .onEach(PlayStateCollector(this)::invoke)
            .launchIn(viewOwnerLifecycleScope)
        // Called after the collectors are attached so the states it leads to are rendered.
        viewModel.refreshAllDevice()

        viewModel.deviceViewStateFlow
            .onEach {
                // Each emission rebinds the sheet and creates a new AddDeviceFocusSetup and new
                // exit and cancel handlers for the current state.
                it.run {
                    bindDeviceState(this)
                    AddDeviceFocusSetup(this@LiveStreamFragment)
                    binding.layoutAddDevice.apply {
                        imageExit.setOnDebouncedClickListener {
                            editTextSearch.hideKeyBoard()
                            setHideAddDevice()
                            editTextSearch.setText("")
                        }
                        buttonCancel.setOnDebouncedClickListener {
                            editTextSearch.setText("")
                            buttonCancel.hide()
                        }
                        // The list shows only with data and no refresh, the no-result group only
                        // with no data and no refresh, the spinner only during refresh: empty data
                        // while refreshing shows just the spinner.
                        epoxyRecyclerView.isVisible =
                            !this@run.data.isNullOrEmpty() && !this@run.isRefreshing
                        groupNoResult.isGone =
                            !this@run.data.isNullOrEmpty() || this@run.isRefreshing
                        progressBar.isGone = !this@run.isRefreshing
                    }
                }

            }.launchIn(viewOwnerLifecycleScope)

        binding.layoutAddDevice.apply {
            // Scrolling near the end asks the view model for the next page, but only when no load
            // is running and the view model reports more to load.
            epoxyRecyclerView.setController(deviceController)
            epoxyRecyclerView.addOnScrollListener(object :
                RecyclerViewEndlessScroll() {
                override fun onLoadMore() {
                    viewModel.getAllDeviceRemote()
                }

                override fun canLoadMore(): Boolean {
                    return !viewModel.isLoading() && viewModel.hasLoadMore()
                }

            })
            // Consumes taps on the sheet background so they do not fall through to the grid behind
            // it, and hides the search's keyboard.
            layoutRoot.setOnClickListener(HideKeyboardClickListener(this))
        }
        binding.textScreenShot.setOnDebouncedClickListener {
            takeScreenShot()
        }
        binding.textLayout11.setOnDebouncedClickListener {
            // The two layout buttons set one column or two; the resulting state recomputes item
            // heights and spacing.
            viewModel.updateSpanCount(1)
        }
        binding.textLayout22.setOnDebouncedClickListener {
            viewModel.updateSpanCount(2)
        }

        setupDragAddDevice()
        binding.textFullScreenMode.setOnDebouncedClickListener {
            // Turning to landscape also turns on the landscape branch of itemHeight and volume
            // handling in the next state.
            setLandscape()
        }
        binding.buttonUpgradeNow.setOnDebouncedClickListener {
            WebviewBottomSheetDialogFragment.newInstance(
                "https://billing.example/settings/payment-settings/plans"
            ).show(childFragmentManager, null)
        }

        // The two colours are passed to setBackgroundButtonNormal, which builds the button's
        // normal background from them.
        binding.buttonUpgradeNow.setBackgroundButtonNormal(
            Color.parseColor("#FFDD94"),
            Color.parseColor("#FFA012")
        )
        // Requested once per view creation; the result reaches the screen through viewStateFlow
        // and accountStats.
        viewModel.accountStats()

    }

    /**
     * Picks the speaker icon for both control bars: exactly 0 is muted, above 0 up to 0.5 is half
     * (0.3 gives half), and anything higher or negative gives full (0.8 gives full).
     */
    fun updateIconLouder(volume: Float) {
        with(binding) {
            if (volume == 0f) {
                imageLouder.setImageResource(R.drawable.ic_mute)
                layoutControlLandscape.imageLouder.setImageResource(R.drawable.ic_mute_white)
            } else if (volume in 0f..0.5f) {
                imageLouder.setImageResource(R.drawable.ic_louder_half)
                layoutControlLandscape.imageLouder.setImageResource(R.drawable.ic_louder_half_white)
            } else {
                imageLouder.setImageResource(R.drawable.ic_louder)
                layoutControlLandscape.imageLouder.setImageResource(R.drawable.ic_louder_white)
            }
        }
    }

    /**
     * Shows exactly one of three screens: the buy-licence screen when no camera licence, the
     * not-assigned screen when licences are unassigned, otherwise the live stream; a null
     * accountStat counts as the third case. Then it sets the portrait licence banner and returns
     * the binding.
     */
    fun accountStats(
        liveStreamViewState: LiveStreamViewState,
    ): FragmentLiveStreamBinding {
        val binding = this@LiveStreamFragment.binding
        val accountStat = liveStreamViewState.accountStat
        if (accountStat != null && accountStat.isNoCameraLicense) {
            binding.layoutLiveStream.hide()
            binding.layoutGetCameraLicense.root.show()
            binding.layoutCameraLicenseNotAssign.root.hide()

            binding.layoutGetCameraLicense.buttonCameraLisence.setOnDebouncedClickListener {
                WebviewBottomSheetDialogFragment.newInstance(
                    "https://billing.example/settings/payment-settings/plans"
                ).show(childFragmentManager, null)
            }
        } else if (accountStat != null && accountStat.isNotAssign) {
            binding.layoutLiveStream.hide()
            binding.layoutGetCameraLicense.root.hide()
            binding.layoutCameraLicenseNotAssign.root.show()
            // The available-licence text is filled with the total licence count.
            binding.layoutCameraLicenseNotAssign.textCameraLisenceAvailable.text =
                getString(
                    R.string.licenses_available,
                    accountStat.cameraLicenseTotal().toString()
                )
            binding.layoutCameraLicenseNotAssign.textLicense.text =
                SpannableStringBuilder().apply {
                    append(
                        typeFaceSpan(
                            sizeSpan(
                                getString(R.string.please_open),
                                spToPx(requireActivity(), 20f)
                            ),
                            R.font.poppins_medium
                        )
                    )
                    append(" ")
                    val color = ContextCompat.getColor(
                        requireContext(),
                        R.color.text_successful_bold
                    )
                    // Recording the length before appending lets the colour span cover only the
                    // browser phrase, not the text before it.
                    val start = length
                    append(
                        typeFaceSpan(
                            sizeSpan(
                                getString(R.string.a_desktop_browser),
                                spToPx(requireActivity(), 20f)
                            ),
                            R.font.poppins_semi_bold
                        )
                    )
                    // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start of the range takes
                    // the colour and text added at its end does not, so the following appends stay
                    // uncoloured.
                    setSpan(
                        ForegroundColorSpan(color),
                        start,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    append(sizeSpan(" ", spToPx(requireActivity(), 20f)))
                    append(
                        sizeSpan(
                            getString(R.string.assign_license_to_your_camera),
                            spToPx(requireActivity(), 20f)
                        )
                    )
                }
            binding.layoutCameraLicenseNotAssign.textCameraLisenceAvailable.background =
                DrawableBuilder().cornerRadius(8.px)
                    .solidColor(
                        "#D7F6DF".parseHexColor()
                    )
                    .build()

        } else {
            binding.layoutLiveStream.show()
            binding.layoutGetCameraLicense.root.hide()
            binding.layoutCameraLicenseNotAssign.root.hide()
        }
        // The banner shows only in a non-landscape orientation and only once account stats exist;
        // with no licence it shows the no-licence group, otherwise used/total, such as 3/5,
        // followed by an upgrade link.
        if (accountStat != null && liveStreamViewState.orientation != ORIENTATION_LANDSCAPE) {
            if (accountStat.isNoCameraLicense) {
                binding.groupNoCameraLicense.show()
                binding.textCameraLicenseMessage.hide()
            } else {
                binding.groupNoCameraLicense.hide()
                binding.textCameraLicenseMessage.show()
                binding.textCameraLicenseMessage.text =
                    SpannableStringBuilder().append(
                        typeFaceSpan(
                            getString(R.string.camera_licenses),
                            R.font.poppins_regular
                        )
                    )
                        .append(" ").append(
                            typeFaceSpan(
                                "${accountStat.cameraLicenseUsed()}/${
                                    accountStat.cameraLicenseTotal()
                                }",
                                R.font.poppins_medium
                            )
                        )
                        .append(" ").append(
                            sizeSpan(
                                typeFaceSpan(
                                    getString(R.string.upgrade),
                                    R.font.poppins_medium
                                ).click(
                                    isUnderlineText = true,
                                    color = ContextCompat.getColor(
                                        requireContext(),
                                        R.color.body_3
                                    )
                                ) {
                                    WebviewBottomSheetDialogFragment.newInstance(
                                        "https://billing.example/settings/payment-settings/plans"
                                    ).show(childFragmentManager, null)
                                }, spToPx(requireActivity(), 14f)
                            )
                        )
                // Without LinkMovementMethod the clickable upgrade span would draw but ignore
                // taps.
                binding.textCameraLicenseMessage.movementMethod =
                    LinkMovementMethod.getInstance()
            }
        } else {
            binding.groupNoCameraLicense.hide()
            binding.textCameraLicenseMessage.hide()
        }
        return binding
    }

    /**
     * One callback for every resume: the sheet adds a callback it already holds only once.
     */
    private val addDeviceSheetCallback by lazy { LiveStreamSheetCallback(this) }

    /**
     * Each resume pushes the current orientation to the view model, adds the sheet callback, sets
     * the content click listener and re-registers the cast listener that onPause removed.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updateScreenOrientation(currentScreenOrientation())
        bottomSheetBehaviorLayoutAddDevice.addBottomSheetCallback(addDeviceSheetCallback)
        binding.layoutContent.setOnClickListener(ResumeClickListener(ResumeObserver(this)))
        castListener()
    }

    /**
     * Cast on every access; the recycler's layout manager must be a GridLayoutManager or this
     * throws ClassCastException.
     */
    val layoutManager: GridLayoutManager
        get() =
            binding.recyclerView.layoutManager as GridLayoutManager

    private fun isCollapsedAddDevice() =
        bottomSheetBehaviorLayoutAddDevice.state == BottomSheetBehavior.STATE_COLLAPSED

    fun isHiddenAddDevice() =
        bottomSheetBehaviorLayoutAddDevice.state == BottomSheetBehavior.STATE_HIDDEN

    fun isExpandedAddDevice() =
        bottomSheetBehaviorLayoutAddDevice.state == BottomSheetBehavior.STATE_EXPANDED

    /**
     * Focus and keyboard are dropped first so the collapsed sheet does not keep the keyboard open.
     */
    private fun setCollapsedAddDevice() {
        binding.layoutAddDevice.editTextSearch.let {
            it.clearFocus()
            it.hideKeyBoard()
        }

        bottomSheetBehaviorLayoutAddDevice.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun setHideAddDevice() {
        binding.layoutAddDevice.editTextSearch.let {
            it.clearFocus()
            it.hideKeyBoard()
        }

        bottomSheetBehaviorLayoutAddDevice.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Only requests focus for the search field; it does not open the keyboard itself.
     */
    fun setExpandedAddDevice() {
        binding.layoutAddDevice.editTextSearch.let {
            it.requestFocus()
        }

        bottomSheetBehaviorLayoutAddDevice.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setHalfExpandAddDevice() {
        bottomSheetBehaviorLayoutAddDevice.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    /**
     * Every bound holder gets the same height because itemHeight does not depend on the index;
     * positions without a holder return null and are skipped.
     */
    fun updateHeightItemRecyclerView(devices: List<*>, orientation: Int, spanCount: Int) {
        devices.forEachIndexed { index, _ ->
            val holder = binding.recyclerView.findViewHolderForAdapterPosition(index)
            if (holder is DeviceAdapter.ViewHolder) {
                holder.updateRootLayoutHeight(
                    itemHeight(
                        orientation,
                        spanCount
                    )
                )
            }
        }
    }

    /**
     * Portrait gives 268.px for one column and 113.px for two. Landscape gives full screen height
     * for one column or single-device mode, else screen height minus the gaps, split evenly: with
     * height 1000 and 8.px at 24, three columns give (1000 - 24) / 3 = 325. Any other combination
     * returns -1.
     */
    fun itemHeight(orientation: Int, spanCount: Int): Int {
        val isPortrait = orientation == ORIENTATION_PORTRAIT
        val isLandscape = orientation == ORIENTATION_LANDSCAPE
        var height = -1
        Timber.d("itemHeight ${spanCount}")
        if (isPortrait) {
            when (spanCount) {
                2 -> {
                    height = 113.px
                }

                1 -> {
                    height = 268.px
                }
            }
        } else if (isLandscape) {
            if (spanCount == 1 || viewModel.viewState().singleDevice) {
                height = screenHeight()
            } else {
                when (spanCount) {
                    2 -> {
                        height = (screenHeight() - 4.px) / 2
                    }

                    3 -> {
                        height = (screenHeight() - 8.px) / 3
                    }

                    4 -> {
                        height = (screenHeight() - 12.px) / 4
                    }

                }
            }
        }
        return height
    }


    /**
     * Matches by id: the matching list entry and the selected object are both unmuted, since they
     * may be different instances; all others are muted, and with no selection every stream is
     * muted.
     */
    fun updateVolumeAll(
        devices: List<DeviceStream>,
        deviceSelected: DeviceStream?,
    ) {
        devices.forEach { deviceStream ->
            if (deviceSelected != null && deviceStream != null &&
                deviceStream.id == deviceSelected.id
            ) {
                deviceStream.mute(false)
                deviceSelected.mute(false)
            } else {
                deviceStream?.mute(true)
            }
        }
    }

    /**
     * Refreshes bound holders with the current selection and drag target read from the view model,
     * not from the state passed in.
     */
    fun updateRecyclerView(
        devices: List<DeviceStream>,
    ) {
        devices.forEachIndexed { index, _ ->
            val holder = binding.recyclerView.findViewHolderForAdapterPosition(index)
            if (holder is DeviceAdapter.ViewHolder) {
                holder.updateRootLayout(
                    viewModel.deviceSelected,
                    viewModel.deviceDragging
                )
            }
        }
    }

    /**
     * Created with the fragment and given to the sheet's epoxy list in onViewCreated;
     * setupListAddDevice replaces its devices.
     */
    val deviceController = DeviceController(this)

    /**
     * Uses the same visibility rules as the device-state collector, with isLoading in place of
     * refresh: no devices and not loading shows the no-result group.
     */
    fun setupListAddDevice(devices: List<DeviceGroup>, isLoading: Boolean = false) {
        deviceController.devices = devices

        binding.layoutAddDevice.apply {
            buttonCancel.setOnDebouncedClickListener {
                editTextSearch.setText("")
                buttonCancel.hide()
            }

            epoxyRecyclerView.isVisible = devices.isNotEmpty() && !isLoading
            groupNoResult.isGone = devices.isNotEmpty() || isLoading
            progressBar.isGone = !isLoading
        }
    }


    /**
     * Looked up from the sheet root on every access; BottomSheetBehavior.from throws
     * IllegalArgumentException if that view has no BottomSheetBehavior in a CoordinatorLayout.
     */
    val bottomSheetBehaviorLayoutAddDevice: BottomSheetBehavior<FrameLayout>
        get() =
            BottomSheetBehavior.from<FrameLayout>(binding.layoutAddDevice.root)

    /**
     * Collapses the sheet without touching search focus or the keyboard, unlike
     * setCollapsedAddDevice.
     */
    private fun showLayoutAddDevice() {
        BottomSheetBehavior.from<FrameLayout>(binding.layoutAddDevice.root).state =
            BottomSheetBehavior.STATE_COLLAPSED
    }

    fun takeScreenShot() {
        // captureScreenShot runs in viewOwnerLifecycleScope, so the capture happens inside a
        // coroutine after this returns.
        viewOwnerLifecycleScope.launch {
            captureScreenShot()
        }
    }

    /**
     * FileOutputStream creates or truncates the file and use closes it even when compress throws;
     * Bitmap.compress ignores quality for lossless formats such as PNG.
     */
    fun File.writeBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int) {
        FileOutputStream(this).use { out ->
            bitmap.compress(format, quality, out)
            out.flush()
        }
    }

    /**
     * first() takes a single snapshot of the device list and starts each non-null stream;
     * refreshIfExpiredTime runs at once, without waiting for that coroutine.
     */
    fun startStream() {
        viewOwnerLifecycleScope.launch {
            viewModel.allDeviceFlow.first().forEach {
                it?.onStart()
            }
        }
        viewModel.refreshIfExpiredTime()
    }

    /**
     * Mirrors startStream: stops every non-null stream in the current snapshot and halts the
     * expiry refresh.
     */
    fun stopStream() {
        viewOwnerLifecycleScope.launch {
            viewModel.allDeviceFlow.first().forEach {
                it?.onStop()
            }
        }
        viewModel.stopRefreshIfExpiredTime()
    }

    /**
     * Releases every non-null stream in the current snapshot; the release runs in a coroutine, so
     * callers continue before it finishes.
     */
    fun destroyStream() {
        viewOwnerLifecycleScope.launch {
            viewModel.allDeviceFlow.first().forEach {
                it?.onRelease()

            }
        }
    }

    /**
     * Releases the streams, then finishes the activity right away instead of going back a step.
     */
    override fun handleOnBackPressed() {
        destroyStream()
        requireActivity().finish()
    }

    /**
     * The open distance is screenHeight / 3.2, so a 1080 px screen opens after about 337 px.
     * During the first 20% of progress the content narrows to scaleX 0.8; past that it keeps its
     * last scale. Opening leaves single-device mode and turns to portrait.
     */
    private fun swipeFromTop() {
        SmartSwipe.wrap(binding.recyclerView)
            .addConsumer(TranslucentSlidingConsumer())
            .enableTop()
            .setOpenDistance((screenHeight() / 3.2).toInt())
            .addListener(object : SimpleSwipeListener() {
                override fun onSwipeStart(
                    wrapper: SmartSwipeWrapper, consumer: SwipeConsumer,
                    direction: Int
                ) {

                }

                override fun onSwipeOpened(
                    wrapper: SmartSwipeWrapper, consumer: SwipeConsumer,
                    direction: Int
                ) {
                    Timber.tag("Scale").d("onSwipeOpened")
                    viewModel.viewState().singleDevice = false
                    setPortrait()
                }

                override fun onSwipeProcess(
                    wrapper: SmartSwipeWrapper, consumer: SwipeConsumer,
                    direction: Int, settling: Boolean, progress: Float
                ) {
                    val contentView = wrapper.contentView
                    if (progress <= 0.2) {
                        contentView.scaleX = 1 - progress
                    }
                }
            })
    }

    /*
    * ---------------CAST--------------------
    * */
    private fun castListener() {
        // The portrait route button needs cast devices nearby and a selected device; the landscape
        // one additionally needs landscape and single-device mode.
        binding.mediaRouterButton.isVisible =
            castContext.castState != CastState.NO_DEVICES_AVAILABLE
                    && viewModel.deviceSelected != null
        binding.mediaRouterButtonLandscape.isVisible = binding.mediaRouterButton.isVisible
                && isLandscape()
                && viewModel.viewState().singleDevice
        // Added on every resume and removed in onPause, so only one registration is active at a
        // time.
        castContext.addCastStateListener(castListener)
    }

    private val castListener = object : CastStateListener {

        // The state argument is ignored; the listener re-reads castContext.castState and applies
        // the same rules as castListener().
        override fun onCastStateChanged(state: Int) {
            binding.mediaRouterButton.isVisible =
                castContext.castState != CastState.NO_DEVICES_AVAILABLE
                        && viewModel.deviceSelected != null
            binding.mediaRouterButtonLandscape.isVisible = binding.mediaRouterButton.isVisible
                    && isLandscape()
                    && viewModel.viewState().singleDevice
        }

    }

    /**
     * Releases any previous player first, then stores the URL; the media item is loaded only
     * later, in onCastSessionAvailable.
     */
    fun initCast(streamUrl: String) {
        releaseCast()
        this.streamUrl = streamUrl
        castPlayer = CastPlayer(castContext)
        castPlayer?.setSessionAvailabilityListener(this)
    }

    fun releaseCast() {
        // The listener is detached before release so no session callback arrives during or after
        // it.
        castPlayer?.setSessionAvailabilityListener(null)
        castPlayer?.release()
    }

    private fun addCastItem() {
        // With no stored URL nothing is sent; otherwise the M3U8 MIME type tells the receiver the
        // stream is an HLS playlist, and prepare runs after playWhenReady is set.
        streamUrl?.run {
            val item = MediaItem.Builder()
                .setUri(this)
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .setMediaId("")
                .build()

            castPlayer?.setMediaItem(item)
            castPlayer?.playWhenReady = true
            castPlayer?.prepare()
        }

    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume.
        castContext.removeCastStateListener(castListener)
    }

    override fun onDestroyView() {
        // Released before the view is torn down.
        releaseCast()
        super.onDestroyView()

    }

    override fun onCastSessionAvailable() {
        Timber.d("onCastSessionAvailable ")
        // Loads the stored stream onto the receiver only once a session exists.
        addCastItem()
    }

    override fun onCastSessionUnavailable() {
        Timber.d("onCastSessionUnavailable")

    }

    /**
     * Sets the sheet's exit button and the grid's drop target; dragging a device row from the
     * sheet onto a grid cell places that device in the cell.
     */
    private fun setupDragAddDevice() {

        binding.layoutAddDevice.imageExit.setOnDebouncedClickListener {
            binding.layoutAddDevice.editTextSearch.hideKeyBoard()
            setHideAddDevice()
            binding.layoutAddDevice.editTextSearch.setText("")

        }
        binding.recyclerView.setOnDragListener(object : View.OnDragListener {
            override fun onDrag(v: View?, event: DragEvent): Boolean {
                when (event.action) {
                    // Returning true here is what makes Android deliver the later drag events; the
                    // search field is disabled for the whole drag.
                    DragEvent.ACTION_DRAG_STARTED -> {
                        Timber.d("onDrag: ACTION_DRAG_STARTED")
                        binding.layoutAddDevice.editTextSearch.isEnabled = false
                        binding.layoutAddDevice.editTextSearch.hideKeyBoard()
                        return true

                    }
                    DragEvent.ACTION_DRAG_ENTERED -> {
                        Timber.d("onDrag: ACTION_DRAG_ENTERED")
                        viewModel.deviceDragging = null

                        return true
                    }
                    // Tracks the cell under the pointer so holders can highlight the drop target;
                    // over a gap the previous target is kept.
                    DragEvent.ACTION_DRAG_LOCATION -> {
                        val child =
                            binding.recyclerView.findChildViewUnder(event.x, event.y)
                        if (child != null) {
                            val holder = binding.recyclerView.findContainingViewHolder(child)
                            if (holder is DeviceAdapter.ViewHolder) {
                                Timber.d("onDrag: DeviceAdapter ViewHolder")
                                viewModel.deviceDragging = holder.device
                            }
                        }
                        Timber.d("onDrag: ACTION_DRAG_LOCATION")

                        return true
                    }
                    DragEvent.ACTION_DRAG_EXITED -> {
                        Timber.d("onDrag: ACTION_DRAG_EXITED")
                        viewModel.deviceDragging = null
                        return true
                    }
                    // The drag's local state must be the dragged View with a Device tag, or the
                    // casts throw; the target cell's item is copied with that device and handed to
                    // addDevice.
                    DragEvent.ACTION_DROP -> {
                        Timber.d("onDrag: ACTION_DROP")
                        val child =
                            binding.recyclerView.findChildViewUnder(event.x, event.y)
                        if (child != null) {
                            val holder = binding.recyclerView.findContainingViewHolder(child)
                            // Handle the dragged view being dropped over a drop view.
                            if (holder is DeviceAdapter.ViewHolder) {
                                Timber.d("onDrop: DeviceAdapter ViewHolder")
                                val tag = (event.localState as View).tag as Device
                                viewModel.addDevice(holder.device?.copy(device = tag))
                                viewModel.deviceDragging = null
                            }
                        }

                        return true
                    }
                    // Sent for every drag, dropped or not, so drag state is cleared,
                    // runAfterExitDrag runs and the search field is enabled again.
                    DragEvent.ACTION_DRAG_ENDED -> {
                        Timber.d("onDrag: ACTION_DRAG_ENDED ")
                        viewModel.deviceDragging = null
                        viewModel.runAfterExitDrag?.invoke()

                        binding.layoutAddDevice.editTextSearch.isEnabled = true
                        return true
                    }
                }
                // Other actions are not handled here.
                return false
            }
        })
    }

    /**
     * Existing decorations are removed before one is added so the 4.px spacing follows the current
     * spanCount rather than stacking with each call.
     */
    fun refreshItemDecoration() {
        binding.recyclerView.apply {
            val countItemDecoration = itemDecorationCount
            for (i in 0 until countItemDecoration) {
                this.removeItemDecorationAt(i)
            }
            this.addItemDecoration(
                GridSpacingItemDecoration(
                    this@LiveStreamFragment.layoutManager.spanCount,
                    4.px,
                    false,
                    0
                )
            )
        }
    }

    companion object {
        const val FILE_NAME = "file_screen_shot"
    }
}
