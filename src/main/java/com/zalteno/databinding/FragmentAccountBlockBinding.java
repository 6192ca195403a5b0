/*
 * Wraps the account block layout, a NestedScrollView root holding a BaseButton, an image and two
 * text views, so callers get typed references without repeated lookups. Both inflate overloads end
 * in bind, which resolves every child once and either returns a fully populated binding or throws.
 * Fields are final, so a binding never changes after construction, and getRoot returns the scroll
 * view for use as the screen's content.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;
import com.zalteno.base.views.BaseButton;

public final class FragmentAccountBlockBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BaseButton button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textTitle;

  private FragmentAccountBlockBinding(@NonNull NestedScrollView rootView,
      @NonNull BaseButton button, @NonNull ImageView imageView, @NonNull TextView textSubTitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root rather than the parent,
    // which bind needs. The parent still supplies layout params, and attaching happens on the next
    // line. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_account_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBlockBinding bind(@NonNull View rootView) {
    // Holds the most recently tried ID, so the code after the labeled block can name the first
    // view that was not found. For example, if button is found but image_view is not, the message
    // ends with image_view's resource name in package:id/entry form.
    int id;
    missingId: {
      id = R.id.button;
      BaseButton button = (BaseButton) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_sub_title;
      TextView textSubTitle = (TextView) rootView.findViewById(id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new FragmentAccountBlockBinding((NestedScrollView) rootView, button, imageView,
          textSubTitle, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
