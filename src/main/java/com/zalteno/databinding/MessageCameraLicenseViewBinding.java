/*
 * Inflates or wraps the message_camera_license_view layout. It exposes the root LinearLayout under
 * both getRoot and layoutRoot, along with two TextViews. bind finds the two TextViews by id and
 * builds the binding, or throws with the name of the first one missing.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;

public final class MessageCameraLicenseViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the widget declared under button_upgrade must be a TextView or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final TextView buttonUpgrade;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView textMessage;

  private MessageCameraLicenseViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonUpgrade, @NonNull LinearLayout layoutRoot,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.buttonUpgrade = buttonUpgrade;
    this.layoutRoot = layoutRoot;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCameraLicenseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCameraLicenseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent only for layout parameters. The later addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.message_camera_license_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCameraLicenseViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_upgrade;
      TextView buttonUpgrade = rootView.findViewById(id);
      if (buttonUpgrade == null) {
        break missingId;
      }

      // layoutRoot is the root itself, not a lookup. The cast runs before text_message is
      // searched, so a root that is not a LinearLayout throws ClassCastException even if that
      // TextView is also missing.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.text_message;
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      return new MessageCameraLicenseViewBinding((LinearLayout) rootView, buttonUpgrade, layoutRoot,
          textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
