/*
 * Gives the forgot-password screen named navigation actions. Each method simply forwards to the
 * matching global action in AppGraphXmlDirections, so the destinations and arguments are defined
 * there. The private constructor keeps the class purely static.
 */
package com.zalteno.ui.forgotpassword;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalteno.AppGraphXmlDirections;

public class ForgotPasswordFragmentDirections {
  /**
   * Private so the class is never instantiated; only its static methods are used.
   */
  private ForgotPasswordFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    return AppGraphXmlDirections.actionGlobalHomeFragment();
  }

  @NonNull
  public static AppGraphXmlDirections.ActionGlobalNotificationDetailFragment
      actionGlobalNotificationDetailFragment(@NonNull String deviceNotification) {
    // Passes deviceNotification through unchanged; it must be non-null. The call returns the typed
    // action class, not plain NavDirections, because this action carries an argument.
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
