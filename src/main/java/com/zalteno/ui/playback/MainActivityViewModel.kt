/*
 * View model with no members of its own; it only inherits BaseViewModel.
 */
package com.zalteno.ui.playback

import com.zalteno.base.viewmodel.BaseViewModel

class MainActivityViewModel: BaseViewModel()
