/*
 * Holds the notification switch value, off until the account flow emits.
 */
package com.zalteno.ui.menu.notificationsetting

data class NotificationSettingViewState(val isOn:Boolean = false)
