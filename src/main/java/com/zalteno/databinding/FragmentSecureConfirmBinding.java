/*
 * Binds the fragment_secure_confirm layout, a LinearLayout root holding four text views, a toolbar
 * and a plain view. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up all six children in a fixed order and either builds the binding or throws, naming the first
 * id it could not find.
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

import com.zalteno.R;

public final class FragmentSecureConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonTurnOff;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a plain View, so any view class under that id is accepted.
   */
  @NonNull
  public final View viewLine;

  private FragmentSecureConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonTurnOff,
      @NonNull TextView textMessage, @NonNull TextView textSubTitle, @NonNull Toolbar toolbar,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonTurnOff = buttonTurnOff;
    this.textMessage = textMessage;
    this.textSubTitle = textSubTitle;
    this.toolbar = toolbar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecureConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecureConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than the
    // parent, which is what bind expects, while the parent still supplies layout params. A true
    // attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_secure_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If, say, button_cancel and button_turn_off resolve but text_message does not, the block is
   * left with id set to text_message, and the remaining three ids go unchecked.
   */
  @NonNull
  public static FragmentSecureConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_cancel;
      TextView buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_turn_off;
      TextView buttonTurnOff = rootView.findViewById(id);
      if (buttonTurnOff == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_sub_title;
      TextView textSubTitle = rootView.findViewById(id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups succeed, so a wrongly typed root
      // raises a ClassCastException, not the missing-view error.
      return new FragmentSecureConfirmBinding((LinearLayout) rootView, buttonCancel, buttonTurnOff,
          textMessage, textSubTitle, toolbar, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
