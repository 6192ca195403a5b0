/*
 * Wraps the empty_note_view layout, a single TextView with no child fields, so the binding exposes
 * that view only through getRoot. inflate builds it and passes it to bind.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;

import java.util.Objects;

public final class EmptyNoteViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private EmptyNoteViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_note_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNoteViewBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below and end up in the non-null field.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the layout's root is not a TextView.
    return new EmptyNoteViewBinding((TextView) rootView);
  }
}
