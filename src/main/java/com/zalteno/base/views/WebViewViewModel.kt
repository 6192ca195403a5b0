/*
 * View model that adds no members of its own to BaseViewModel.
 */
package com.zalteno.base.views

import com.zalteno.base.viewmodel.BaseViewModel

class WebViewViewModel: BaseViewModel() {

}
