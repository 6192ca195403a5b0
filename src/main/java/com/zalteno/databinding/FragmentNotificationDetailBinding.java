/*
 * Inflates the fragment_notification_detail layout, or takes an inflated root, and holds its
 * ConstraintLayout root with six children as typed fields: an AppCompatEditText, an ImageView, a
 * LinearLayout, an EpoxyRecyclerView, a Toolbar and a plain View. The inflate overloads hand the
 * root to bind, which looks each child up in turn and builds the binding only once all six are
 * found.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalteno.R;

public final class FragmentNotificationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView imageSend;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so bind accepts any view class carrying the view_line id.
   */
  @NonNull
  public final View viewLine;

  private FragmentNotificationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull ImageView imageSend,
      @NonNull LinearLayout layoutInput, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull View viewLine) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageSend = imageSend;
    this.layoutInput = layoutInput;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the layout params fit it. Attaching stays under attachToParent,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationDetailBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup, and a null result breaks out with id still naming that
      // lookup. So with image_send missing, the error names image_send and recycler_view is never
      // searched.
      id = R.id.edit_text;
      AppCompatEditText editText = rootView.findViewById(R.id.edit_text);
      if (editText == null) {
        break missingId;
      }

      id = R.id.image_send;
      ImageView imageSend = rootView.findViewById(R.id.image_send);
      if (imageSend == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayout layoutInput = rootView.findViewById(R.id.layout_input);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The lookup result is cast to EpoxyRecyclerView by the assignment; a view of another class
      // under this id raises ClassCastException.
      EpoxyRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. rootView is cast here and throws
      // ClassCastException if it is not a ConstraintLayout.
      return new FragmentNotificationDetailBinding((ConstraintLayout) rootView, editText,
          imageSend, layoutInput, recyclerView, toolbar, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
