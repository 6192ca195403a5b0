/*
 * Binds the forgot-password layout: a LinearLayout root with a Toolbar, an email
 * TextInputEditText, a continue BaseButton, description and error text views, and an inner
 * ConstraintLayout. bind resolves six IDs in a fixed order and builds the binding only when all
 * are present. Otherwise it throws a NullPointerException naming the first missing ID. inflate is
 * the usual entry point, and getRoot returns the LinearLayout to display.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.zalteno.R;
import com.zalteno.base.views.BaseButton;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButton buttonContinue;

  @NonNull
  public final TextInputEditText editTextEmail;

  /**
   * Found by R.id.layout_root, but never the same object as rootView, because a ConstraintLayout
   * is not a LinearLayout and the root cast would fail.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textErroEmail;

  @NonNull
  public final Toolbar toolbar;

  private FragmentForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButton buttonContinue, @NonNull TextInputEditText editTextEmail,
      @NonNull ConstraintLayout layoutRoot, @NonNull TextView textDescription,
      @NonNull TextView textErroEmail, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.editTextEmail = editTextEmail;
    this.layoutRoot = layoutRoot;
    this.textDescription = textDescription;
    this.textErroEmail = textErroEmail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so bind receives the LinearLayout root rather than the parent.
    // Attaching via addView requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_continue;
      BaseButton buttonContinue = (BaseButton) rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      TextInputEditText editTextEmail = (TextInputEditText) rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.layout_root;
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = (TextView) rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      // Lookup order decides which ID the exception names. If both text_erro_email and toolbar are
      // missing, only text_erro_email is reported, because the block exits at the first null.
      id = R.id.text_erro_email;
      TextView textErroEmail = (TextView) rootView.findViewById(id);
      if (textErroEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views, which is what lets every field
      // be @NonNull.
      return new FragmentForgotPasswordBinding((LinearLayout) rootView, buttonContinue,
          editTextEmail, layoutRoot, textDescription, textErroEmail, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
