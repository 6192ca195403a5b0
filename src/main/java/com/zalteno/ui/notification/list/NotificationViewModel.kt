/*
 * Holds the notification screen's view model, adding nothing to BaseViewModel.
 */
package com.zalteno.ui.notification.list

import com.zalteno.base.viewmodel.BaseViewModel

class NotificationViewModel : BaseViewModel()
