/*
 * Binds the item_drag_device layout: a LinearLayout root with an ImageView image_device and a
 * TextView text_device_name. bind looks these up in that order, throws on the first one that is
 * absent, and only then casts the root.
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

public final class ItemDragDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDevice;

  @NonNull
  public final TextView textDeviceName;

  private ItemDragDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageDevice,
      @NonNull TextView textDeviceName) {
    this.rootView = rootView;
    this.imageDevice = imageDevice;
    this.textDeviceName = textDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDragDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDragDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the given parent only supplies LayoutParams. The root is added
    // afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_drag_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDragDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the resource ID of the current lookup, so after a break it names the missing
      // view. If both views are missing, the message reports image_device.
      id = R.id.image_device;
      ImageView imageDevice = rootView.findViewById(id);
      if (imageDevice == null) {
        break missingId;
      }

      id = R.id.text_device_name;
      TextView textDeviceName = rootView.findViewById(id);
      if (textDeviceName == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type throws ClassCastException only once both
      // children are found.
      return new ItemDragDeviceBinding((LinearLayout) rootView, imageDevice, textDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
