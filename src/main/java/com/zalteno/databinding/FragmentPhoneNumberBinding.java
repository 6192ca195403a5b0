/*
 * Inflates the fragment_phone_number layout, or takes an inflated root, and holds its LinearLayout
 * root with a TextInputEditText, two TextViews, a Toolbar and two plain Views as typed fields.
 * Both inflate overloads pass the root to bind, which looks the six children up in order. It calls
 * the private constructor only when every one is found.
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

import com.google.android.material.textfield.TextInputEditText;
import com.zalteno.R;

public final class FragmentPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextView textErroEmail;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * viewDot and viewLine are plain Views, so any view class under those ids is accepted.
   */
  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewLine;

  private FragmentPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editTextEmail, @NonNull TextView textErroEmail,
      @NonNull TextView textSubTitle, @NonNull Toolbar toolbar, @NonNull View viewDot,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.editTextEmail = editTextEmail;
    this.textErroEmail = textErroEmail;
    this.textSubTitle = textSubTitle;
    this.toolbar = toolbar;
    this.viewDot = viewDot;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is inflated without a parent and left detached, so the root's layout_ attributes
    // get no container params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only. The attach happens below, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneNumberBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned only inside each failing branch. The compiler still sees it as assigned
      // after the block, since each break follows an assignment and the success path returns.
      TextInputEditText editTextEmail = rootView.findViewById(R.id.edit_text_email);
      if (editTextEmail == null) {
        id = R.id.edit_text_email;
        break missingId;
      }

      TextView textErroEmail = rootView.findViewById(R.id.text_erro_email);
      if (textErroEmail == null) {
        id = R.id.text_erro_email;
        break missingId;
      }

      TextView textSubTitle = rootView.findViewById(R.id.text_sub_title);
      if (textSubTitle == null) {
        id = R.id.text_sub_title;
        break missingId;
      }

      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      View viewDot = rootView.findViewById(R.id.view_dot);
      if (viewDot == null) {
        id = R.id.view_dot;
        break missingId;
      }

      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        id = R.id.view_line;
        break missingId;
      }

      // The root is cast to LinearLayout here; a different root class throws ClassCastException
      // instead of the missing-view error.
      return new FragmentPhoneNumberBinding((LinearLayout) rootView, editTextEmail, textErroEmail,
          textSubTitle, toolbar, viewDot, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached by break. With view_dot absent, view_line is never checked and the message ends
    // in id/view_dot.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
