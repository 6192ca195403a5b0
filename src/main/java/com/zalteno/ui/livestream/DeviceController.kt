/*
 * Builds the Epoxy list for the add-device panel: a header per device group, one row per device in
 * expanded groups, then a camera-license message and, while more can load, a loading row.
 * Assigning devices or deviceViews schedules a rebuild, and rows for devices found in deviceViews
 * are marked as viewing. Dragging a device row starts a platform drag carrying that device and may
 * hide the sheet, leaving the view model a callback for when the drag ends.
 */
package com.zalteno.ui.livestream

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyController
import com.zalteno.base.extension.hideKeyBoard
import com.zalteno.base.extension.isLandscape
import com.zalteno.base.views.WebviewBottomSheetDialogFragment
import com.zalteno.base.views.loadingView
import com.zalteno.data.model.AccountStat
import com.zalteno.data.model.DeviceGroup
import com.zalteno.databinding.ItemDragDeviceBinding
import com.zalteno.ui.livestream.adddevice.cameraLicenseMessage
import com.zalteno.ui.livestream.adddevice.device
import com.zalteno.ui.livestream.adddevice.header

class DeviceController(
    private val fragment: LiveStreamFragment
) : EpoxyController() {
    /**
     * Only replacing the list schedules a rebuild; changing a group in place (such as isExpand)
     * does not, so the expand handler requests one itself.
     */
    var devices: List<DeviceGroup> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    var deviceViews: List<DeviceStream> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    var accountStat: AccountStat? = null

    override fun buildModels() {
        // A local, because the model builders' DSL scope hides the controller's own members.
        val fragment = fragment
        // The account stat shown in the license message comes from the view model's current state,
        // read once per build.
        val viewState = fragment.viewModel.viewState()
        val accountStat: AccountStat? = viewState.accountStat
        val deviceViews = this.deviceViews

        // A null group still gets a header, with no name and shown expanded, but no device rows.
        devices.forEachIndexed { index, value ->

            header {
                id("header $index")
                name(value?.location?.name)
                expand(value?.isExpand ?: true)
                // The header passes its current expanded state, so storing the negation toggles
                // the group; the new flag takes effect on the requested rebuild.
                onChangeExpand { expand ->
                    value?.isExpand = !expand
                    fragment.binding.layoutAddDevice.epoxyRecyclerView.requestModelBuild()
                }
                action {
                    val editText = fragment.binding.layoutAddDevice.editTextSearch
                    editText.hideKeyBoard()
                }
            }

            if (value != null && value.isExpand) {
                value.devices?.forEachIndexed { pos, value ->
                    // A device without an id never counts as being viewed
                    val liveDevice = deviceViews.find { it.device?.id == (value.id ?: false) }

                    device {
                        // Combining group index and position keeps ids unique across groups, e.g.
                        // the third device of group 1 gets device_1_2.
                        id("device_${index}_$pos")
                        device(value)
                        viewing(liveDevice != null)
                        action {
                            val editText = fragment.binding.layoutAddDevice.editTextSearch
                            editText.hideKeyBoard()
                        }
                        onStartDrag { view ->
                            val dragShadowBinding =
                                ItemDragDeviceBinding.inflate(LayoutInflater.from(view.context))
                            dragShadowBinding.textDeviceName.text = value.name
                            dragShadowBinding.imageDevice.setImageDrawable(
                                ContextCompat.getDrawable(
                                    dragShadowBinding.textDeviceName.context,
                                    value.deviceIcon
                                )
                            )
                            // The inflated shadow view is never attached to a window, so it must
                            // be measured and laid out here or the shadow would have zero size.
                            dragShadowBinding.root.measure(
                                View.MeasureSpec.UNSPECIFIED,
                                View.MeasureSpec.UNSPECIFIED
                            )
                            dragShadowBinding.root.layout(
                                0, 0,
                                dragShadowBinding.root.measuredWidth,
                                dragShadowBinding.root.measuredHeight
                            )
                            val dragShadowBuilder =
                                View.DragShadowBuilder(dragShadowBinding.root)
                            // The device travels as the view's tag, and the view itself is the
                            // drag's local state, so drop handlers can recover either.
                            view.tag = value
                            view.startDrag(null, dragShadowBuilder, view, 0)

                            if (fragment.isExpandedAddDevice() || fragment.isLandscape()) {
                                // Restore the add-device sheet to its current state once the drag ends
                                val nowState =
                                    fragment.bottomSheetBehaviorLayoutAddDevice.state
                                // nowState is read before setHideAddDevice runs, so the callback
                                // restores the sheet state from before hiding, not the hidden one.
                                fragment.viewModel.runAfterExitDrag = {
                                    fragment.bottomSheetBehaviorLayoutAddDevice.state = nowState
                                }
                                fragment.setHideAddDevice()
                            } else {
                                // A no-op replaces any earlier callback, so a previous drag's
                                // restore cannot run after this drag.
                                fragment.viewModel.runAfterExitDrag = {}
                            }
                        }
                    }
                }
            }
        }

        // Added once after all groups, even when devices is empty.
        cameraLicenseMessage {
            id("cameraLicenseMessage")
            accountStat(accountStat)
            onUpgrade {
                WebviewBottomSheetDialogFragment.newInstance(
                    "https://app.example/settings/payment-settings/plans"
                ).show(fragment.childFragmentManager, null)
            }
            action {
                val editText = fragment.binding.layoutAddDevice.editTextSearch
                editText.hideKeyBoard()
            }
        }

        // The loading row appears only while the view model reports more to load.
        if (fragment.viewModel.hasLoadMore()) {
            loadingView { id("loadingView") }
        }
    }
}
