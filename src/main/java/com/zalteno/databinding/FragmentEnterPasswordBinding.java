/*
 * Binds the password entry layout: a LinearLayout root with two text views, a password EditText, a
 * toggle ImageView and a content LinearLayout. Callers obtain an instance through inflate or bind,
 * then reach each widget through public final fields. Nothing here wires listeners or changes
 * input types, so behaviour such as masking the password belongs to callers. bind checks five IDs
 * in declaration order and reports the first absent one by its resource name.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;

public final class FragmentEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonConfirm;

  @NonNull
  public final TextView buttonForgotPassword;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final ImageView imageTogglePassword;

  @NonNull
  public final LinearLayout layoutContent;

  private FragmentEnterPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonConfirm, @NonNull TextView buttonForgotPassword,
      @NonNull EditText editTextPassword, @NonNull ImageView imageTogglePassword,
      @NonNull LinearLayout layoutContent) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonForgotPassword = buttonForgotPassword;
    this.editTextPassword = editTextPassword;
    this.imageTogglePassword = imageTogglePassword;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView that follows, so the returned View stays the
    // layout root that bind casts. The parent argument still lets the root's layout_width and
    // layout_height resolve against it.
    View root = inflater.inflate(R.layout.fragment_enter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. The normal path
    // leaves only through the return inside it, so code after the block runs only when a view is
    // missing.
    missingId: {
      id = R.id.button_confirm;
      TextView buttonConfirm = (TextView) rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_forgot_password;
      TextView buttonForgotPassword = (TextView) rootView.findViewById(id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.edit_text_password;
      // If a view with this ID exists but is not an EditText, the cast throws ClassCastException
      // instead of the missing-ID error.
      EditText editTextPassword = (EditText) rootView.findViewById(id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.image_toggle_password;
      ImageView imageTogglePassword = (ImageView) rootView.findViewById(id);
      if (imageTogglePassword == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      return new FragmentEnterPasswordBinding((LinearLayout) rootView, buttonConfirm,
          buttonForgotPassword, editTextPassword, imageTogglePassword, layoutContent);
    }
    // If only the toggle image is absent, id still holds image_toggle_password at this point. The
    // message then reads "Missing required view with ID: " followed by its
    // package:id/image_toggle_password name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
