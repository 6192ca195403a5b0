/*
 * Wraps the layout_space layout, whose root is itself the only exposed view, so view and getRoot()
 * return the same object.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;

public final class LayoutSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View view;

  private LayoutSpaceBinding(@NonNull View rootView, @NonNull View view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. If attachToParent is true and the parent is
    // null, the call fails at addView.
    View root = inflater.inflate(R.layout.layout_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpaceBinding bind(@NonNull View rootView) {
    // Nothing below dereferences the root, so without this check a null would be stored in both
    // fields without complaint.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View view = rootView;

    return new LayoutSpaceBinding(rootView, view);
  }
}
