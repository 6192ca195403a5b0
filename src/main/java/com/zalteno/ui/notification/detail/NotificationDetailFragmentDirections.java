/*
 * Gives the notification detail screen static shortcuts to the app-wide navigation actions,
 * including one that leads back to the same detail destination; each method returns what
 * AppGraphXmlDirections returns.
 */
package com.zalteno.ui.notification.detail;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalteno.AppGraphXmlDirections;

public class NotificationDetailFragmentDirections {
  /**
   * The private constructor blocks instantiation, because the class is only a holder for static
   * methods.
   */
  private NotificationDetailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    return AppGraphXmlDirections.actionGlobalHomeFragment();
  }

  /**
   * The action that needs an argument, with the string forwarded untouched to build the
   * destination's arguments.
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
