/*
 * Inflates the fragment_main layout, or takes an already inflated root, and holds its FrameLayout
 * root and the child_fragment_container view as typed fields. Both inflate overloads end in bind,
 * which finds the container before calling the private constructor, so a built instance never
 * holds a null view.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView childFragmentContainer;

  private FragmentMainBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView childFragmentContainer) {
    this.rootView = rootView;
    this.childFragmentContainer = childFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build layout params that fit that
    // parent. Attaching, when asked, is done by hand below, and in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      FragmentContainerView childFragmentContainer = rootView.findViewById(R.id.child_fragment_container);
      if (childFragmentContainer == null) {
        id = R.id.child_fragment_container;
        break missingId;
      }
      // The cast throws ClassCastException if the root given to bind is not a FrameLayout.
      return new FragmentMainBinding((FrameLayout) rootView, childFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
