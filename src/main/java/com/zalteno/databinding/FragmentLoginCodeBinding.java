/*
 * Holds typed references to the views of the fragment_login_code layout, whose root is a
 * LinearLayout. inflate creates the tree and passes its root to bind. bind looks up seven required
 * views by ID and builds the instance only when all of them exist; the first missing one ends in a
 * NullPointerException naming its resource ID.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;
import com.zalteno.R;

public final class FragmentLoginCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxTrustDevice;

  /**
   * The layout must use the com.chaos.view PinView class for R.id.pin_view, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTrustDevice;

  @NonNull
  public final Toolbar toolbar;

  private FragmentLoginCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkboxTrustDevice, @NonNull PinView pinView,
      @NonNull TextView textDescription, @NonNull TextView textMessage, @NonNull TextView textTime,
      @NonNull TextView textTrustDevice, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.checkboxTrustDevice = checkboxTrustDevice;
    this.pinView = pinView;
    this.textDescription = textDescription;
    this.textMessage = textMessage;
    this.textTime = textTime;
    this.textTrustDevice = textTrustDevice;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root and lets parent supply only layout params.
    // Passing attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCodeBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id still set to the failed lookup's ID, skipping the return.
    missingId: {
      id = R.id.checkbox_trust_device;
      AppCompatCheckBox checkboxTrustDevice = rootView.findViewById(id);
      if (checkboxTrustDevice == null) {
        break missingId;
      }

      id = R.id.pin_view;
      PinView pinView = rootView.findViewById(id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_trust_device;
      TextView textTrustDevice = rootView.findViewById(id);
      if (textTrustDevice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentLoginCodeBinding((LinearLayout) rootView, checkboxTrustDevice, pinView,
          textDescription, textMessage, textTime, textTrustDevice, toolbar);
    }
    // getResourceName gives the readable name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
