/*
 * Builds the playback screen's add-device list as Epoxy models: a header for each device group,
 * that group's devices when it is expanded, a license message, and a spinner while more can load.
 * Setting devices or deviceViews rebuilds the models, while accountStat is only read at the next
 * build. Headers and rows call back into the fragment to hide the search keyboard. Starting a drag
 * also hides the add-device sheet and stores an action in the view model that restores the sheet
 * once the drag ends.
 */
package com.zalteno.ui.playback.play

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyController
import com.zalteno.base.extension.hideKeyBoard
import com.zalteno.base.extension.isLandscape
import com.zalteno.base.views.LoadingView_
import com.zalteno.base.views.WebviewBottomSheetDialogFragment
import com.zalteno.data.model.AccountStat
import com.zalteno.data.model.DeviceGroup
import com.zalteno.databinding.ItemDragDeviceBinding
import com.zalteno.ui.livestream.adddevice.CameraLicenseMessageModel_
import com.zalteno.ui.livestream.adddevice.DeviceModel_
import com.zalteno.ui.livestream.adddevice.HeaderModel_

internal class PlaybackFragmentDeviceController(private val fragment: PlaybackFragment): EpoxyController() {

    /**
     * Read only inside buildModels, so assigning it does not trigger a rebuild by itself.
     */
    var accountStat: AccountStat? = null

    /**
     * Each assignment schedules a model rebuild. A null entry still produces a header, with a null
     * name and shown as expanded.
     */
    var devices: List<DeviceGroup?> = emptyList()
        set(value) {
            field = value
            this.requestModelBuild()
        }

    /**
     * Holds the current playbacks. Each assignment schedules a rebuild so the viewing flags on
     * device rows stay in step.
     */
    var deviceViews: List<DevicePlayback?> = emptyList()
        set(value) {
            field = value
            this.requestModelBuild()
        }

    override fun buildModels() {
        val myStats = this@PlaybackFragmentDeviceController.accountStat

        val playbacks = this@PlaybackFragmentDeviceController.deviceViews

        //---------------------------------------------------------------------------
        // device
        //---------------------------------------------------------------------------

        for ((indexD, group) in this@PlaybackFragmentDeviceController.devices.withIndex()) {

            // Header
            HeaderModel_().apply {

                // The id comes from the group's position, so the first group is "header 0". A
                // group at the same position keeps the same id across rebuilds.
                id("header ${indexD}")

                name(group?.location?.name)

                expand(group?.isExpand ?: true)

                // Stores the inverse of the value the header reports. It then rebuilds through the
                // fragment's recycler view so the group's rows appear or disappear.
                onChangeExpand { isExpand -> group?.isExpand = !isExpand
                    this@PlaybackFragmentDeviceController.fragment
                        .binding.layoutAddDevice.epoxyRecyclerView.requestModelBuild()
                }
                action { this@PlaybackFragmentDeviceController.fragment
                    .binding.layoutAddDevice.editTextSearch.hideKeyBoard()
                }

            }.addTo(this@PlaybackFragmentDeviceController)

            val isExpand = group?.isExpand

            val groupDevices = group?.devices

            // Child rows are added only when isExpand is explicitly true and the group has a
            // device list.
            if (isExpand != null && groupDevices != null && isExpand) {
                for ((indexC, child) in groupDevices.withIndex()) {

                    DeviceModel_().apply {
                        action { this@PlaybackFragmentDeviceController.fragment
                            .binding.layoutAddDevice.editTextSearch.hideKeyBoard()
                        }

                        forPlayback(true)

                        // The id is based on position: the third device of the first group is
                        // "device_0_2".
                        id("device_${indexD}_${indexC}")

                        device(child)

                        // A row is marked as viewing when any current playback holds a device with
                        // the same id as this child.
                        viewing(playbacks.firstOrNull { playback ->
                            playback?.device?.id == (child.id ?: false) } != null)

                        onStartDrag { view ->

                            // drag shadow builder
                            //---------------------------------------------------------------------------

                            val mBinding = ItemDragDeviceBinding.inflate(
                                LayoutInflater.from(view.context))

                            // The drag shadow is a freshly inflated drag row showing the device's
                            // name and icon, not the tapped view itself.
                            mBinding.textDeviceName.text = child.name
                            mBinding.imageDevice.setImageDrawable(
                                ContextCompat.getDrawable(mBinding.textDeviceName.context, child.deviceIcon))

                            // A detached view has no size until it is measured and laid out.
                            // Without this step the shadow builder would have nothing to size or
                            // draw.
                            mBinding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                            mBinding.root.layout(0, 0, mBinding.root.measuredWidth, mBinding.root.measuredHeight)

                            val dragDragBuilder = View.DragShadowBuilder(mBinding.root)

                            // drag drop item
                            //---------------------------------------------------------------------------

                            view.tag = child

                            // The tapped view goes along as local state, with the device in its
                            // tag, so a drop target can read which device was dragged. No clip
                            // data is sent.
                            view.startDrag(null, dragDragBuilder, view, 0)

                            // hide the add-device sheet while dragging, restoring its state afterwards
                            //---------------------------------------------------------------------------

                            if (!this@PlaybackFragmentDeviceController.fragment.isExpandedAddDevice() &&
                                this@PlaybackFragmentDeviceController.fragment.isLandscape()) {

                                // In landscape, when the sheet is not expanded, the sheet is left
                                // as it is and the action run after the drag does nothing.
                                this@PlaybackFragmentDeviceController.fragment.viewModel.runAfterExitDrag = {
                                }
                            }
                            else {
                                // The sheet's current state is captured before it is hidden, so
                                // the action run after the drag puts back exactly that state.
                                val nextState = this@PlaybackFragmentDeviceController.fragment
                                    .bottomSheetBehaviorLayoutAddDevice.state

                                this@PlaybackFragmentDeviceController.fragment.viewModel.runAfterExitDrag = {
                                    this@PlaybackFragmentDeviceController.fragment
                                        .bottomSheetBehaviorLayoutAddDevice.state = nextState
                                }
                                // The sheet is hidden only after the restore action has been
                                // stored.
                                this@PlaybackFragmentDeviceController.fragment.setHideAddDevice()
                            }
                        }

                    }.addTo(this@PlaybackFragmentDeviceController)
                }
            }
        }

        // upgrade
        //---------------------------------------------------------------------------

        CameraLicenseMessageModel_().apply {

            id("cameraLicenseMessage")

            accountStat(myStats)

            onUpgrade {
                // Opens the payment plans page in a web bottom sheet over the fragment.
                WebviewBottomSheetDialogFragment.newInstance("https://vendor.example/settings/payment-settings/plans")
                    .show(this@PlaybackFragmentDeviceController.fragment.childFragmentManager, null)
            }

            action { this@PlaybackFragmentDeviceController.fragment.binding
                .layoutAddDevice.editTextSearch.hideKeyBoard() }

        }.addTo(this@PlaybackFragmentDeviceController)

        // spinner
        //---------------------------------------------------------------------------

        if (this@PlaybackFragmentDeviceController.fragment.viewModel.hasLoadMore()) {
            // The spinner is added at the end of the list only while the view model reports that
            // more can load.
            LoadingView_().apply {

                id("loadingView")

            }.addTo(this@PlaybackFragmentDeviceController)
        }
    }
}
