/*
 * Ties the toast_layout_root layout to typed fields. inflate builds the view tree and passes it to
 * bind, which finds image and text_message by id. bind returns a binding only when both are found,
 * and otherwise throws, naming the missing id. The outer LinearLayout is reachable both through
 * getRoot() and through toastLayoutRoot.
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
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;

public final class ToastLayoutRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textMessage;

  /**
   * The same object as rootView, because the outermost view is bound under this name without a
   * lookup.
   */
  @NonNull
  public final LinearLayout toastLayoutRoot;

  private ToastLayoutRootBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView textMessage, @NonNull LinearLayout toastLayoutRoot) {
    this.rootView = rootView;
    this.image = image;
    this.textMessage = textMessage;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so a parent of null is fine unless attachToParent is true, in
    // which case addView needs it.
    View root = inflater.inflate(R.layout.toast_layout_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutRootBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    // Each failed lookup breaks here to reach the throw, so the checks run in order: image first,
    // then text_message.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      // The cast happens after both lookups, so a root of the wrong type throws ClassCastException
      // only once both children have been found.
      LinearLayout toastLayoutRoot = (LinearLayout) rootView;

      return new ToastLayoutRootBinding((LinearLayout) rootView, image, textMessage,
          toastLayoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
