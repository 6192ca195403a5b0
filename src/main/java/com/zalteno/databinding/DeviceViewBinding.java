/*
 * Gives typed access to the device_view layout: a LinearLayout root with a notification indicator
 * image and device-name and notification text views. bind finds the three children by id and
 * exposes the root again as layoutRoot. inflate builds the tree and delegates to bind.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;

public final class DeviceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageHaveNotification;

  /**
   * The same view as rootView; bind takes it from the root instead of from a lookup.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textNotification;

  private DeviceViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageHaveNotification, @NonNull LinearLayout layoutRoot,
      @NonNull TextView textDeviceName, @NonNull TextView textNotification) {
    this.rootView = rootView;
    this.imageHaveNotification = imageHaveNotification;
    this.layoutRoot = layoutRoot;
    this.textDeviceName = textDeviceName;
    this.textNotification = textNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated view itself rather than parent. A true attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.device_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both this image and a text view are missing, image_have_notification
      // is the one reported.
      id = R.id.image_have_notification;
      ImageView imageHaveNotification = rootView.findViewById(id);
      if (imageHaveNotification == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type fails with ClassCastException
      // before the text views are searched.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.text_device_name;
      TextView textDeviceName = rootView.findViewById(id);
      if (textDeviceName == null) {
        break missingId;
      }

      id = R.id.text_notification;
      TextView textNotification = rootView.findViewById(id);
      if (textNotification == null) {
        break missingId;
      }

      return new DeviceViewBinding((LinearLayout) rootView, imageHaveNotification, layoutRoot,
          textDeviceName, textNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
