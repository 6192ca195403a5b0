/*
 * Binds the fragment_sent_email layout, a LinearLayout root with a single required text view
 * exposed as buttonBackLogin. The inflate overloads inflate the layout and hand its root to bind,
 * which either finds that view or throws naming its id.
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

public final class FragmentSentEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonBackLogin;

  private FragmentSentEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonBackLogin) {
    this.rootView = rootView;
    this.buttonBackLogin = buttonBackLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind while the parent still sets layout
    // params; passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sent_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, the error path below can only ever report button_back_login.
   */
  @NonNull
  public static FragmentSentEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_back_login;
      TextView buttonBackLogin = rootView.findViewById(id);
      if (buttonBackLogin == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here.
      return new FragmentSentEmailBinding((LinearLayout) rootView, buttonBackLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
