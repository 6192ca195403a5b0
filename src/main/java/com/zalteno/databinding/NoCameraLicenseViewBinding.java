/*
 * Inflates or wraps the no_camera_license_view layout. It exposes the root LinearLayout twice, as
 * getRoot and layoutRoot, plus the TextView with id button_upgrade_now. bind needs only that one
 * lookup to succeed.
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

public final class NoCameraLicenseViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonUpgradeNow;

  /**
   * The same object as rootView, assigned in bind from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  private NoCameraLicenseViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonUpgradeNow, @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.buttonUpgradeNow = buttonUpgradeNow;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoCameraLicenseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoCameraLicenseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added by addView instead,
    // which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.no_camera_license_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoCameraLicenseViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_upgrade_now;
      TextView buttonUpgradeNow = rootView.findViewById(id);
      if (buttonUpgradeNow == null) {
        break missingId;
      }

      LinearLayout layoutRoot = (LinearLayout) rootView;

      return new NoCameraLicenseViewBinding((LinearLayout) rootView, buttonUpgradeNow, layoutRoot);
    }
    // Reached only through the single break, when button_upgrade_now is absent, so id always holds
    // that id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
