/*
 * Binds the device_nofification_view layout: a LinearLayout root with note and red-dot images, a
 * TagView, and location, message and posted-time text views. inflate builds the tree and calls
 * bind. bind finds each child by id and reuses the root view as the root field. It builds a
 * binding only when all six lookups succeed.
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
import com.zalteno.ui.notification.detail.uimodel.TagView;

public final class DeviceNofificationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageNote;

  @NonNull
  public final ImageView imageRedDot;

  @NonNull
  public final TagView imageTag;

  /**
   * Refers to the same LinearLayout as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textDeviceLocation;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textPostedTime;

  private DeviceNofificationViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageNote, @NonNull ImageView imageRedDot, @NonNull TagView imageTag,
      @NonNull LinearLayout root, @NonNull TextView textDeviceLocation,
      @NonNull TextView textMessage, @NonNull TextView textPostedTime) {
    this.rootView = rootView;
    this.imageNote = imageNote;
    this.imageRedDot = imageRedDot;
    this.imageTag = imageTag;
    this.root = root;
    this.textDeviceLocation = textDeviceLocation;
    this.textMessage = textMessage;
    this.textPostedTime = textPostedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceNofificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceNofificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the new root rather than parent. The
    // explicit addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_nofification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceNofificationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_note;
      ImageView imageNote = rootView.findViewById(id);
      if (imageNote == null) {
        break missingId;
      }

      id = R.id.image_red_dot;
      ImageView imageRedDot = rootView.findViewById(id);
      if (imageRedDot == null) {
        break missingId;
      }

      // findViewById's generic return type inserts a cast here, so if the view with this id is not
      // a TagView, the assignment throws ClassCastException.
      id = R.id.image_tag;
      TagView imageTag = rootView.findViewById(id);
      if (imageTag == null) {
        break missingId;
      }

      // This cast runs between lookups, so a non-LinearLayout root throws ClassCastException
      // before the remaining ids are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.text_device_location;
      TextView textDeviceLocation = rootView.findViewById(id);
      if (textDeviceLocation == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_posted_time;
      TextView textPostedTime = rootView.findViewById(id);
      if (textPostedTime == null) {
        break missingId;
      }

      // The first and fifth arguments are the same root view.
      return new DeviceNofificationViewBinding((LinearLayout) rootView, imageNote, imageRedDot,
          imageTag, root, textDeviceLocation, textMessage, textPostedTime);
    }
    // For example, if text_message is absent, the break leaves id at R.id.text_message, and that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
