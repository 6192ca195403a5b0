/*
 * Holds the live stream screen's UI state as a data class, and reports landscape mode and the grid
 * column count derived from its fields.
 */
package com.zalteno.ui.livestream

import android.content.res.Configuration
import com.zalteno.data.model.AccountStat

data class LiveStreamViewState(
    val devices: List<DeviceStream> = emptyList(),
    var deviceSelected: DeviceStream? = null,
    val deviceDragging: DeviceStream? = null,
    val spanCountO: Int = 2,
    val isLoading: Boolean = false,
    var orientation: Int = Configuration.ORIENTATION_PORTRAIT,
    val landscapeShowUI: Boolean = true, // use to check user show or hide landscape ui
    var singleDevice: Boolean = false,
    var accountStat: AccountStat? = null
) {
    fun isLandscape() = orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * With singleDevice true the grid always uses one column; otherwise spanCountO, which defaults
     * to 2.
     */
    val spanCount: Int
        get() = if (singleDevice) 1 else spanCountO
}
