/*
 * Static entry points for navigation from the home screen. Each of the five methods forwards to
 * the method of the same name on AppGraphXmlDirections and returns its result unchanged, so
 * callers here never refer to AppGraphXmlDirections directly.
 */
package com.zalteno.ui.home;

import androidx.navigation.NavDirections;

import com.zalteno.AppGraphXmlDirections;

public class HomeFragmentDirections {
  /**
   * Private so the class is used only through its static methods.
   */
  private HomeFragmentDirections() {
  }

  public static NavDirections actionGlobalHomeFragment() {
    return AppGraphXmlDirections.actionGlobalHomeFragment();
  }

  /**
   * This is the only action here with an argument, and the string is passed straight through to
   * the typed action that is returned.
   */
  public static AppGraphXmlDirections.ActionGlobalNotificationDetailFragment actionGlobalNotificationDetailFragment(
      String deviceNotification) {
    return AppGraphXmlDirections.actionGlobalNotificationDetailFragment(deviceNotification);
  }

  public static NavDirections actionGlobalLoginFragment() {
    return AppGraphXmlDirections.actionGlobalLoginFragment();
  }

  public static NavDirections actionGlobalNotificationSettingFragment() {
    return AppGraphXmlDirections.actionGlobalNotificationSettingFragment();
  }

  public static NavDirections actionGlobalSentEmailFragment() {
    return AppGraphXmlDirections.actionGlobalSentEmailFragment();
  }
}
