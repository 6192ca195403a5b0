/*
 * Gives the login-code screen its own entry points to the app-wide navigation actions by
 * forwarding each call to AppGraphXmlDirections, so code in this package never has to reference
 * the shared graph class directly; the class keeps no state.
 */
package com.zalteno.ui.logincode;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalteno.AppGraphXmlDirections;

public class LoginCodeFragmentDirections {
  /**
   * The class holds only static forwarding methods, so it is never instantiated.
   */
  private LoginCodeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    return AppGraphXmlDirections.actionGlobalHomeFragment();
  }

  /**
   * This is the only action here that takes an argument, and the string is passed through
   * unchanged with no check in this class.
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
