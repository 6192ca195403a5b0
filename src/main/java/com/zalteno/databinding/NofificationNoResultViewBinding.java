/*
 * Inflates or wraps the nofification_no_result_view layout. It keeps the FrameLayout root in both
 * rootView and root, together with the TextView found by the text_message id.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;

public final class NofificationNoResultViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Identical to getRoot's result; bind fills it with the cast root instead of an id lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView textMessage;

  private NofificationNoResultViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout root, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.root = root;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NofificationNoResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with a null parent, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NofificationNoResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nofification_no_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NofificationNoResultViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a root that is not a FrameLayout throws ClassCastException
      // before any lookup. A null root passes the cast and then fails at findViewById below.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.text_message;
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      return new NofificationNoResultViewBinding((FrameLayout) rootView, root, textMessage);
    }
    // id is assigned only for text_message, so this message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
