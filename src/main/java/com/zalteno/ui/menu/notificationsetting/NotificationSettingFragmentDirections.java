/*
 * Exposes the global navigation actions from the notification-setting screen, with each static
 * method delegating straight to the matching AppGraphXmlDirections method and returning its result
 * unchanged.
 */
package com.zalteno.ui.menu.notificationsetting;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalteno.AppGraphXmlDirections;

public class NotificationSettingFragmentDirections {
  /**
   * Private so that no instance can be created, because every member is static.
   */
  private NotificationSettingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    return AppGraphXmlDirections.actionGlobalHomeFragment();
  }

  /**
   * deviceNotification goes to AppGraphXmlDirections as is, and this method adds no null check of
   * its own.
   */
  @NonNull
  public static AppGraphXmlDirections.ActionGlobalNotificationDetailFragment actionGlobalNotificationDetailFragment(
      @NonNull String deviceNotification) {
    return AppGraphXmlDirections.actionGlobalNotificationDetailFragment(deviceNotification);
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return AppGraphXmlDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavDirections actionGlobalNotificationSettingFragment() {
    return AppGraphXmlDirections.actionGlobalNotificationSettingFragment();
  }

  @NonNull
  public static NavDirections actionGlobalSentEmailFragment() {
    return AppGraphXmlDirections.actionGlobalSentEmailFragment();
  }
}
