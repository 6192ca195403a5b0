/*
 * Ties the system_nofification_view layout to typed fields. inflate builds the view tree and
 * passes it to bind. bind looks up each required child by id, then either returns a binding
 * holding them all or throws, naming the id it could not find. The outer LinearLayout is exposed
 * both through getRoot() and through the root field.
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

public final class SystemNofificationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDevice;

  /**
   * The same object as rootView, because the layout's outermost view is itself bound under this
   * name and needs no lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textPostedTime;

  private SystemNofificationViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDevice, @NonNull LinearLayout root, @NonNull TextView textMessage,
      @NonNull TextView textPostedTime) {
    this.rootView = rootView;
    this.imageDevice = imageDevice;
    this.root = root;
    this.textMessage = textMessage;
    this.textPostedTime = textPostedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemNofificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemNofificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so parent only supplies layout params here,
    // and the view is added by hand below. This means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.system_nofification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemNofificationViewBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    // A break out of this labeled block skips the return and falls through to the exception below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.image_device;
      ImageView imageDevice = rootView.findViewById(id);
      if (imageDevice == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a LinearLayout; that case is not
      // reported as a missing id.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.text_message;
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_posted_time;
      TextView textPostedTime = rootView.findViewById(id);
      if (textPostedTime == null) {
        break missingId;
      }

      return new SystemNofificationViewBinding((LinearLayout) rootView, imageDevice, root,
          textMessage, textPostedTime);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // text_message gives a message ending in id/text_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
