/*
 * Binds the fragment_forgot_pw_enter_code layout: a LinearLayout root with a Toolbar, a PinView
 * and three text views. inflate inflates the layout detached, optionally adds it to the parent,
 * then hands the root to bind. bind checks five IDs in order, returning a binding only when every
 * view exists and otherwise throwing with the first missing ID's resource name. The fields give
 * callers direct access to the PinView and to the texts they update.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;
import com.zalteno.R;

public final class FragmentForgotPwEnterCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final Toolbar toolbar;

  private FragmentForgotPwEnterCodeBinding(@NonNull LinearLayout rootView,
      @NonNull PinView pinView, @NonNull TextView textDescription, @NonNull TextView textMessage,
      @NonNull TextView textTime, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pinView = pinView;
    this.textDescription = textDescription;
    this.textMessage = textMessage;
    this.textTime = textTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPwEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPwEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the layout root as the returned view for bind. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_forgot_pw_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPwEnterCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pin_view;
      // The cast requires the view with pin_view to be a com.chaos.view.PinView or a subclass; any
      // other class fails with ClassCastException.
      PinView pinView = (PinView) rootView.findViewById(id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = (TextView) rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = (TextView) rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = (TextView) rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // Other layouts also use R.id.toolbar, but the lookup only searches rootView's subtree, so
      // this binding finds only its own toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Every local here passed its null check, so the constructor never receives null views.
      return new FragmentForgotPwEnterCodeBinding((LinearLayout) rootView, pinView, textDescription,
          textMessage, textTime, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
