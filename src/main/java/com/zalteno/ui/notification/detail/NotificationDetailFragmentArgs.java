/*
 * Carries the one required navigation argument of the notification detail screen, the
 * device_notification string. fromBundle reads and checks it from a Bundle, toBundle writes it
 * back, and the nested Builder makes new instances or edits copies of existing ones. Every path
 * stores the value in a HashMap under the key "device_notification", and the getters cast it back
 * to String. equals, hashCode and toString look only at that value.
 */
package com.zalteno.ui.notification.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NotificationDetailFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value, where the only key ever put is "device_notification".
   */
  private final HashMap arguments = new HashMap();

  private NotificationDetailFragmentArgs() {
  }

  /**
   * putAll copies the entries, so calling setDeviceNotification on the Builder later does not
   * change an instance it already built.
   */
  private NotificationDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NotificationDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NotificationDetailFragmentArgs __result = new NotificationDetailFragmentArgs();
    // The loader is set before reading so that any values unparcelled from the bundle resolve
    // against this class's loader.
    bundle.setClassLoader(NotificationDetailFragmentArgs.class.getClassLoader());
    // A missing key and a present key holding null both throw IllegalArgumentException, since the
    // argument has no default; for example, a Bundle given putString("device_notification", null)
    // passes containsKey but fails the null check.
    if (bundle.containsKey("device_notification")) {
      String deviceNotification;
      deviceNotification = bundle.getString("device_notification");
      if (deviceNotification == null) {
        throw new IllegalArgumentException("Argument \"device_notification\" is marked as non-null but was passed a null value."
            );
      }
      __result.arguments.put("device_notification", deviceNotification);
    } else {
      throw new IllegalArgumentException("Required argument \"device_notification\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDeviceNotification() {
    return (String) arguments.get("device_notification");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // fromBundle and both Builder constructors always set the key, so this branch runs for every
    // instance they produce.
    if (arguments.containsKey("device_notification")) {
      String deviceNotification = (String) arguments.get("device_notification");
      __result.putString("device_notification", deviceNotification);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NotificationDetailFragmentArgs that = (NotificationDetailFragmentArgs) object;
    // Key presence is compared before the values, and since the stored value is never null, two
    // instances are equal exactly when their strings are equal.
    if (arguments.containsKey("device_notification") != that.arguments.containsKey("device_notification")) {
      return false;
    }
    if (getDeviceNotification() != null ? !getDeviceNotification().equals(that.getDeviceNotification()) : that.getDeviceNotification() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash starts at 1 and folds in the single value with the usual multiplier of 31; a value
    // whose hashCode is 7 gives 31*1+7 = 38.
    result = 31 * result + (getDeviceNotification() != null ? getDeviceNotification().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NotificationDetailFragmentArgs{"
        + "deviceNotification=" + getDeviceNotification()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from the entries of an existing instance, so a copy can be edited with
     * setDeviceNotification.
     */
    public Builder(NotificationDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String deviceNotification) {
      if (deviceNotification == null) {
        throw new IllegalArgumentException("Argument \"device_notification\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("device_notification", deviceNotification);
    }

    @NonNull
    public NotificationDetailFragmentArgs build() {
      NotificationDetailFragmentArgs result = new NotificationDetailFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null just as the constructor does, and returns this so that calls can be chained
     * before build().
     */
    @NonNull
    public Builder setDeviceNotification(@NonNull String deviceNotification) {
      if (deviceNotification == null) {
        throw new IllegalArgumentException("Argument \"device_notification\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("device_notification", deviceNotification);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDeviceNotification() {
      return (String) arguments.get("device_notification");
    }
  }
}
