/*
 * Binds the layout_add_device view tree: a FrameLayout root whose fourteen required descendants,
 * from a search EditText and an EpoxyRecyclerView to a no-result Group, are found by ID and stored
 * in public final fields. inflate creates the tree and calls bind. bind returns a binding only
 * when every lookup succeeds and otherwise throws with the first missing ID, so callers never see
 * a null field.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalteno.R;
import com.zalteno.base.views.BaseButton;

public final class LayoutAddDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * findViewById is generic, so a view with this ID that is not a BaseButton fails with
   * ClassCastException at the assignment in bind, not with the missing-view message.
   */
  @NonNull
  public final BaseButton buttonCancel;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * one shows or hides those widgets together.
   */
  @NonNull
  public final Group groupNoResult;

  @NonNull
  public final ImageView imageExit;

  @NonNull
  public final ImageView imageNoResult;

  @NonNull
  public final NestedScrollView layoutNoResult;

  /**
   * Found by ID rather than cast from the root, so it is a ConstraintLayout distinct from the
   * FrameLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textDevices;

  @NonNull
  public final TextView textDrag;

  @NonNull
  public final TextView textNoResult;

  @NonNull
  public final View viewShadow;

  private LayoutAddDeviceBinding(@NonNull FrameLayout rootView, @NonNull BaseButton buttonCancel,
      @NonNull View divider, @NonNull EditText editTextSearch,
      @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull Group groupNoResult,
      @NonNull ImageView imageExit, @NonNull ImageView imageNoResult,
      @NonNull NestedScrollView layoutNoResult, @NonNull ConstraintLayout layoutRoot,
      @NonNull ProgressBar progressBar, @NonNull TextView textDevices, @NonNull TextView textDrag,
      @NonNull TextView textNoResult, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.divider = divider;
    this.editTextSearch = editTextSearch;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.groupNoResult = groupNoResult;
    this.imageExit = imageExit;
    this.imageNoResult = imageNoResult;
    this.layoutNoResult = layoutNoResult;
    this.layoutRoot = layoutRoot;
    this.progressBar = progressBar;
    this.textDevices = textDevices;
    this.textDrag = textDrag;
    this.textNoResult = textNoResult;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach set to true would return the parent, so inflating detached and then
    // calling addView keeps bind working on this layout's own root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in field order, and id tracks the one in progress, so the first
    // null breaks out with id naming it. For example, a missing edit_text_search is reported even
    // if view_shadow is also missing, after button_cancel and divider were already found.
    missingId: {
      id = R.id.button_cancel;
      BaseButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.divider;
      // Plain View lookups such as divider and view_shadow accept any widget type, so only their
      // presence is checked.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_text_search;
      EditText editTextSearch = rootView.findViewById(id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.epoxy_recycler_view;
      EpoxyRecyclerView epoxyRecyclerView = rootView.findViewById(id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.group_no_result;
      Group groupNoResult = rootView.findViewById(id);
      if (groupNoResult == null) {
        break missingId;
      }

      id = R.id.image_exit;
      ImageView imageExit = rootView.findViewById(id);
      if (imageExit == null) {
        break missingId;
      }

      id = R.id.image_no_result;
      ImageView imageNoResult = rootView.findViewById(id);
      if (imageNoResult == null) {
        break missingId;
      }

      id = R.id.layout_no_result;
      NestedScrollView layoutNoResult = rootView.findViewById(id);
      if (layoutNoResult == null) {
        break missingId;
      }

      id = R.id.layout_root;
      ConstraintLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_devices;
      TextView textDevices = rootView.findViewById(id);
      if (textDevices == null) {
        break missingId;
      }

      id = R.id.text_drag;
      TextView textDrag = rootView.findViewById(id);
      if (textDrag == null) {
        break missingId;
      }

      id = R.id.text_no_result;
      TextView textNoResult = rootView.findViewById(id);
      if (textNoResult == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      // The FrameLayout cast is the only type check on the root and it runs after all lookups, so
      // a wrong root type shows up as ClassCastException only when every child exists.
      return new LayoutAddDeviceBinding((FrameLayout) rootView, buttonCancel, divider,
          editTextSearch, epoxyRecyclerView, groupNoResult, imageExit, imageNoResult,
          layoutNoResult, layoutRoot, progressBar, textDevices, textDrag, textNoResult,
          viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; fixing it and binding again may reveal the next one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
