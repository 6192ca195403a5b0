/*
 * Inflates the fragment_notification_setting layout, or takes an inflated root, and holds its
 * ConstraintLayout root with four TextViews, a Toolbar and a plain View as typed fields.
 * Construction runs through bind, which finds the six children in a fixed order. If one is absent
 * it throws, naming the first absent id, before any binding with a null field can exist.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;

public final class FragmentNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView although named as a button, so bind accepts any TextView subclass under
   * button_turn_off.
   */
  @NonNull
  public final TextView buttonTurnOff;

  @NonNull
  public final TextView buttonTurnOn;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewLine;

  private FragmentNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonTurnOff, @NonNull TextView buttonTurnOn,
      @NonNull TextView textMessage, @NonNull TextView textStatus, @NonNull Toolbar toolbar,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.buttonTurnOff = buttonTurnOff;
    this.buttonTurnOn = buttonTurnOn;
    this.textMessage = textMessage;
    this.textStatus = textStatus;
    this.toolbar = toolbar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build matching layout params. addView below attaches the root when
    // requested, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup is preceded by setting id, so a break leaves id pointing at the view just
      // missed. With text_status absent, the text_message check has already passed and the error
      // names text_status.
      id = R.id.button_turn_off;
      TextView buttonTurnOff = rootView.findViewById(R.id.button_turn_off);
      if (buttonTurnOff == null) {
        break missingId;
      }

      id = R.id.button_turn_on;
      TextView buttonTurnOn = rootView.findViewById(R.id.button_turn_on);
      if (buttonTurnOn == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = rootView.findViewById(R.id.text_message);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = rootView.findViewById(R.id.text_status);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      return new FragmentNotificationSettingBinding((ConstraintLayout) rootView, buttonTurnOff,
          buttonTurnOn, textMessage, textStatus, toolbar, viewLine);
    }
    // getResourceName maps the int id back to its package:type/entry name so the message is
    // readable, for example ending in id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
