/*
 * Builds navigation requests for the app's global actions, each tied to an action id in R.id.
 * Actions without arguments return a plain ActionOnlyNavDirections. The notification detail action
 * returns a dedicated class that keeps its one required string in a map and copies it into a
 * Bundle when the navigation library asks for arguments. The outer class exposes only static
 * factories and cannot be instantiated.
 */
package com.zalteno;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class AppGraphXmlDirections {
    public static NavDirections actionGlobalHomeFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_homeFragment);
    }

    /**
     * A null argument is rejected by the constructor with IllegalArgumentException, so the
     * returned object always holds a device_notification value.
     */
    public static ActionGlobalNotificationDetailFragment actionGlobalNotificationDetailFragment(String deviceNotification) {
        return new ActionGlobalNotificationDetailFragment(deviceNotification);
    }

    public static NavDirections actionGlobalLoginFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_loginFragment);
    }

    public static NavDirections actionGlobalNotificationSettingFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_notificationSettingFragment);
    }

    public static NavDirections actionGlobalSentEmailFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_sentEmailFragment);
    }

    private AppGraphXmlDirections() {
    }

    public static class ActionGlobalNotificationDetailFragment implements NavDirections {
        /**
         * Keyed by argument name; only the device_notification key is ever stored, and both
         * writers reject null, so a built instance always has it set.
         */
        private final HashMap arguments;

        private ActionGlobalNotificationDetailFragment(String deviceNotification) {
            this.arguments = new HashMap();
            if (deviceNotification != null) {
                this.arguments.put("device_notification", deviceNotification);
                return;
            }
            throw new IllegalArgumentException("Argument \"device_notification\" is marked as non-null but was passed a null value.");
        }

        public ActionGlobalNotificationDetailFragment setDeviceNotification(String deviceNotification) {
            if (deviceNotification != null) {
                this.arguments.put("device_notification", deviceNotification);
                return this;
            }
            throw new IllegalArgumentException("Argument \"device_notification\" is marked as non-null but was passed a null value.");
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Copies the stored string under the same key the map uses; the containsKey guard
            // would leave the Bundle empty if the key were absent.
            if (this.arguments.containsKey("device_notification")) {
                bundle.putString("device_notification", (String) this.arguments.get("device_notification"));
            }
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_global_notificationDetailFragment;
        }

        public String getDeviceNotification() {
            return (String) this.arguments.get("device_notification");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Uses an exact class match rather than instanceof, so an instance of a subclass never
            // equals this one.
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionGlobalNotificationDetailFragment actionGlobalNotificationDetailFragment = (ActionGlobalNotificationDetailFragment) obj;
            if (this.arguments.containsKey("device_notification") != actionGlobalNotificationDetailFragment.arguments.containsKey("device_notification")) {
                return false;
            }
            // Equal only when the stored strings match, with null counting as equal to null, and
            // the action ids match; the action id is the same constant for every instance, so in
            // practice the string decides.
            if (getDeviceNotification() == null ? actionGlobalNotificationDetailFragment.getDeviceNotification() == null : getDeviceNotification().equals(actionGlobalNotificationDetailFragment.getDeviceNotification())) {
                return getActionId() == actionGlobalNotificationDetailFragment.getActionId();
            }
            return false;
        }

        public int hashCode() {
            // Example: for the string "a", whose hashCode is 97, the result is (97 + 31) * 31 +
            // actionId = 3968 + actionId, while a null string would give 961 + actionId.
            return ((getDeviceNotification() != null ? getDeviceNotification().hashCode() : 0) + 31) * 31 + getActionId();
        }

        public String toString() {
            return "ActionGlobalNotificationDetailFragment(actionId=" + getActionId() + "){deviceNotification=" + getDeviceNotification() + "}";
        }
    }
}
