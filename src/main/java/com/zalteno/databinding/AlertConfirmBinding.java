/*
 * Gives typed access to the alert_confirm layout: a LinearLayout root holding a message TextView
 * and cancel and OK buttons. inflate creates the views and passes the root to bind. bind looks up
 * each child by id and throws if any is absent, so a returned binding has every field set.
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
import com.zalteno.base.views.BaseButton;

public final class AlertConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButton buttonCancel;

  @NonNull
  public final BaseButton buttonOk;

  @NonNull
  public final TextView textMessage;

  private AlertConfirmBinding(@NonNull LinearLayout rootView, @NonNull BaseButton buttonCancel,
      @NonNull BaseButton buttonOk, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // but return the inflated view itself rather than parent. Attachment is then done explicitly
    // below.
    View root = inflater.inflate(R.layout.alert_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertConfirmBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still names the view
    // whose lookup failed.
    int id;
    missingId: {
      id = R.id.button_cancel;
      BaseButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      BaseButton buttonOk = rootView.findViewById(id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      return new AlertConfirmBinding((LinearLayout) rootView, buttonCancel, buttonOk, textMessage);
    }
    // Turns the numeric id into its resource name, so the exception message shows a readable name
    // instead of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
