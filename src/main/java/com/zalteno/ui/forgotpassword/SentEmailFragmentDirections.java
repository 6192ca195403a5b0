/*
 * Gives the sent-email screen named navigation actions. Each method forwards to the same-named
 * global action in AppGraphXmlDirections, so the destinations and any arguments are set there. The
 * private constructor keeps the class purely static.
 */
package com.zalteno.ui.forgotpassword;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalteno.AppGraphXmlDirections;

public class SentEmailFragmentDirections {
  /**
   * Private so the class is never instantiated; callers use only its static methods.
   */
  private SentEmailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    return AppGraphXmlDirections.actionGlobalHomeFragment();
  }

  @NonNull
  public static AppGraphXmlDirections.ActionGlobalNotificationDetailFragment
      actionGlobalNotificationDetailFragment(@NonNull String deviceNotification) {
    // deviceNotification must be non-null and is passed along unchanged. This is the one method
    // here returning the typed action class rather than NavDirections.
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
