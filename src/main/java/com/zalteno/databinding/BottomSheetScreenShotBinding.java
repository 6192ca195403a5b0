/*
 * Provides typed fields for the bottom_sheet_screen_shot layout under a LinearLayout root: cancel
 * and download buttons, two checkboxes for device name and time, two images, a name row, a
 * screenshot frame and two text views. inflate creates the tree and optionally attaches it; bind
 * then resolves all ten children by id in a fixed order. A binding is constructed only once every
 * lookup has returned a view, so none of its fields is null.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;
import com.zalteno.base.views.BaseButton;

public final class BottomSheetScreenShotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButton buttonCancel;

  @NonNull
  public final BaseButton buttonDownload;

  @NonNull
  public final AppCompatCheckBox checkboxDeviceName;

  @NonNull
  public final AppCompatCheckBox checkboxDeviceTime;

  @NonNull
  public final ImageView imageDevice;

  @NonNull
  public final ImageView imageStream;

  @NonNull
  public final LinearLayout layoutDeviceName;

  @NonNull
  public final FrameLayout layoutScreenshot;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textTime;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private BottomSheetScreenShotBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButton buttonCancel, @NonNull BaseButton buttonDownload,
      @NonNull AppCompatCheckBox checkboxDeviceName, @NonNull AppCompatCheckBox checkboxDeviceTime,
      @NonNull ImageView imageDevice, @NonNull ImageView imageStream,
      @NonNull LinearLayout layoutDeviceName, @NonNull FrameLayout layoutScreenshot,
      @NonNull TextView textDeviceName, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDownload = buttonDownload;
    this.checkboxDeviceName = checkboxDeviceName;
    this.checkboxDeviceTime = checkboxDeviceTime;
    this.imageDevice = imageDevice;
    this.imageStream = imageStream;
    this.layoutDeviceName = layoutDeviceName;
    this.layoutScreenshot = layoutScreenshot;
    this.textDeviceName = textDeviceName;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetScreenShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetScreenShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the inflated root correct layout params
    // from parent while still returning that root. A true attachToParent then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_screen_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetScreenShotBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null, the break exits with id
    // still naming that view.
    int id;
    // The labeled block lets any of the ten null checks jump straight to the error path without
    // nested ifs. The error code after it is reached only through a break.
    missingId: {
      // Lookups run top to bottom. If several views are missing, only the first in this order,
      // starting with button_cancel, is reported.
      id = R.id.button_cancel;
      BaseButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_download;
      BaseButton buttonDownload = rootView.findViewById(id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.checkbox_device_name;
      AppCompatCheckBox checkboxDeviceName = rootView.findViewById(id);
      if (checkboxDeviceName == null) {
        break missingId;
      }

      id = R.id.checkbox_device_time;
      AppCompatCheckBox checkboxDeviceTime = rootView.findViewById(id);
      if (checkboxDeviceTime == null) {
        break missingId;
      }

      id = R.id.image_device;
      ImageView imageDevice = rootView.findViewById(id);
      if (imageDevice == null) {
        break missingId;
      }

      id = R.id.image_stream;
      ImageView imageStream = rootView.findViewById(id);
      if (imageStream == null) {
        break missingId;
      }

      id = R.id.layout_device_name;
      LinearLayout layoutDeviceName = rootView.findViewById(id);
      if (layoutDeviceName == null) {
        break missingId;
      }

      id = R.id.layout_screenshot;
      FrameLayout layoutScreenshot = rootView.findViewById(id);
      if (layoutScreenshot == null) {
        break missingId;
      }

      id = R.id.text_device_name;
      TextView textDeviceName = rootView.findViewById(id);
      if (textDeviceName == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new BottomSheetScreenShotBinding((LinearLayout) rootView, buttonCancel, buttonDownload,
          checkboxDeviceName, checkboxDeviceTime, imageDevice, imageStream, layoutDeviceName,
          layoutScreenshot, textDeviceName, textTime);
    }
    // Converts the failing int id to its resource name for the exception message. This runs only
    // after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
