/*
 * Holds typed references to the views of the fragment_login layout, whose root is a
 * NestedScrollView. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required view by ID in a fixed order, wraps the included error layout in a
 * LayoutErrorBinding, and creates the instance only when every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.zalteno.R;
import com.zalteno.base.views.BaseButton;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three buttons are typed as BaseButton, so the layout must declare these IDs on that class
   * or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BaseButton buttonForgotPassword;

  @NonNull
  public final BaseButton buttonRegister;

  @NonNull
  public final BaseButton buttonSignIn;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final ImageView imageTogglePassword;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds a nested binding built from the view found by R.id.layout_error, not that view itself.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final LinearLayout layoutRegister;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView textAboutBroadFlow;

  @NonNull
  public final TextView textEmailTitle;

  @NonNull
  public final TextView textHaveAccount;

  @NonNull
  public final TextView textPasswordTitle;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView textTerm;

  /**
   * Called only from bind once all lookups are non-null. The argument order must match that call,
   * since many parameters share a type (three BaseButtons, two TextInputEditTexts, two ImageViews,
   * six TextViews) and a swap would still compile.
   */
  private FragmentLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull BaseButton buttonForgotPassword, @NonNull BaseButton buttonRegister,
      @NonNull BaseButton buttonSignIn, @NonNull TextInputEditText editTextEmail,
      @NonNull TextInputEditText editTextPassword, @NonNull ImageView imageTogglePassword,
      @NonNull ImageView imageView, @NonNull LayoutErrorBinding layoutError,
      @NonNull LinearLayout layoutRegister, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView textAboutBroadFlow, @NonNull TextView textEmailTitle,
      @NonNull TextView textHaveAccount, @NonNull TextView textPasswordTitle,
      @NonNull TextView textPrivacy, @NonNull TextView textTerm) {
    this.rootView = rootView;
    this.buttonForgotPassword = buttonForgotPassword;
    this.buttonRegister = buttonRegister;
    this.buttonSignIn = buttonSignIn;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.imageTogglePassword = imageTogglePassword;
    this.imageView = imageView;
    this.layoutError = layoutError;
    this.layoutRegister = layoutRegister;
    this.layoutRoot = layoutRoot;
    this.textAboutBroadFlow = textAboutBroadFlow;
    this.textEmailTitle = textEmailTitle;
    this.textHaveAccount = textHaveAccount;
    this.textPasswordTitle = textPasswordTitle;
    this.textPrivacy = textPrivacy;
    this.textTerm = textTerm;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root and lets parent supply only
    // layout params. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break leaves it on the lookup that returned null; the first
    // missing view in this order is the one reported.
    missingId: {
      id = R.id.button_forgot_password;
      BaseButton buttonForgotPassword = rootView.findViewById(id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.button_register;
      BaseButton buttonRegister = rootView.findViewById(id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.button_sign_in;
      BaseButton buttonSignIn = rootView.findViewById(id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      TextInputEditText editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_password;
      TextInputEditText editTextPassword = rootView.findViewById(id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.image_toggle_password;
      ImageView imageTogglePassword = rootView.findViewById(id);
      if (imageTogglePassword == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_error;
      View layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }
      // Reached only with a non-null include root, because the null check above breaks out first.
      LayoutErrorBinding binding_layoutError = LayoutErrorBinding.bind(layoutError);

      id = R.id.layout_register;
      LinearLayout layoutRegister = rootView.findViewById(id);
      if (layoutRegister == null) {
        break missingId;
      }

      id = R.id.layout_root;
      ConstraintLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.text_about_broad_flow;
      TextView textAboutBroadFlow = rootView.findViewById(id);
      if (textAboutBroadFlow == null) {
        break missingId;
      }

      id = R.id.text_email_title;
      TextView textEmailTitle = rootView.findViewById(id);
      if (textEmailTitle == null) {
        break missingId;
      }

      id = R.id.text_have_account;
      TextView textHaveAccount = rootView.findViewById(id);
      if (textHaveAccount == null) {
        break missingId;
      }

      id = R.id.text_password_title;
      TextView textPasswordTitle = rootView.findViewById(id);
      if (textPasswordTitle == null) {
        break missingId;
      }

      id = R.id.text_privacy;
      TextView textPrivacy = rootView.findViewById(id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.text_term;
      TextView textTerm = rootView.findViewById(id);
      if (textTerm == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException after all lookups have succeeded.
      return new FragmentLoginBinding((NestedScrollView) rootView, buttonForgotPassword,
          buttonRegister, buttonSignIn, editTextEmail, editTextPassword, imageTogglePassword,
          imageView, binding_layoutError, layoutRegister, layoutRoot, textAboutBroadFlow,
          textEmailTitle, textHaveAccount, textPasswordTitle, textPrivacy, textTerm);
    }
    // Reached only by a break; it resolves the failed int ID to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
