/*
 * Inflates or wraps the note_view layout and exposes its ConstraintLayout root, an avatar
 * ImageView, two content containers and three TextViews. bind resolves six children by id plus the
 * root. The inflate overloads differ only in how the root is parented before bind runs.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;

public final class NoteViewBinding implements ViewBinding {
  /**
   * The same object as layoutRoot; both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAvatar;

  /**
   * layoutContent and layoutContentSmall are separate ids with different container types,
   * FrameLayout and LinearLayout, and both must exist for bind to succeed.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutContentSmall;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  private NoteViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageAvatar,
      @NonNull FrameLayout layoutContent, @NonNull LinearLayout layoutContentSmall,
      @NonNull ConstraintLayout layoutRoot, @NonNull TextView textBody,
      @NonNull TextView textName, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.layoutContent = layoutContent;
    this.layoutContentSmall = layoutContentSmall;
    this.layoutRoot = layoutRoot;
    this.textBody = textBody;
    this.textName = textName;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.note_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteViewBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the thrown message names the first missing view, in the order
    // image_avatar, layout_content, layout_content_small, text_body, text_name, text_time.
    int id;
    missingId: {
      id = R.id.image_avatar;
      ImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_content_small;
      LinearLayout layoutContentSmall = rootView.findViewById(id);
      if (layoutContentSmall == null) {
        break missingId;
      }

      // Cast between the layout_content_small and text_body lookups. Once the first three children
      // are found, a wrong root type surfaces as ClassCastException ahead of any TextView check.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.text_body;
      TextView textBody = rootView.findViewById(id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      return new NoteViewBinding((ConstraintLayout) rootView, imageAvatar, layoutContent,
          layoutContentSmall, layoutRoot, textBody, textName, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
