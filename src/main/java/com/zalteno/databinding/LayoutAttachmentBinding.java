/*
 * Binds the layout_attachment layout, whose root is a single TextView with no children to look up.
 * The root also serves as textViewAttachment, so getRoot and that field return the same object.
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

public final class LayoutAttachmentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewAttachment;

  private LayoutAttachmentBinding(@NonNull TextView rootView,
      @NonNull TextView textViewAttachment) {
    this.rootView = rootView;
    this.textViewAttachment = textViewAttachment;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for addView; otherwise the parent only shapes
    // LayoutParams.
    View root = inflater.inflate(R.layout.layout_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message "rootView" here, before the
    // cast. Nothing else can be missing, so there is no missing-ID path.
    Objects.requireNonNull(rootView, "rootView");

    TextView textViewAttachment = (TextView) rootView;

    return new LayoutAttachmentBinding((TextView) rootView, textViewAttachment);
  }
}
