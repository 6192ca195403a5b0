/*
 * Inflates or wraps the layout_secure_method layout and holds typed references to its root
 * LinearLayout, two ImageViews and two TextViews. Both inflate overloads end in bind. bind looks
 * up each child by id and builds the object only when all four are found, so callers receive
 * fields that are already resolved.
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

public final class LayoutSecureMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textStatus;

  private LayoutSecureMethodBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon,
      @NonNull ImageView imageMore, @NonNull TextView textName, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.imageMore = imageMore;
    this.textName = textName;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecureMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout parameters from any container
    // and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecureMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching is left to
    // the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_secure_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecureMethodBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it names the first view not found, in the order
    // image_icon, image_more, text_name, text_status. The LinearLayout cast of the root runs only
    // after all four are found.
    int id;
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_more;
      ImageView imageMore = rootView.findViewById(id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      return new LayoutSecureMethodBinding((LinearLayout) rootView, imageIcon, imageMore, textName,
          textStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
