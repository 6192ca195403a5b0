/*
 * Binds the bottom_sheet_web_view layout: a LinearLayout root with a FrameLayout for web content,
 * a loading ProgressBar, and done and title text views. inflate builds and optionally attaches the
 * tree. bind looks up the four children by id and returns a binding only when all four exist.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;

public final class BottomSheetWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutWebView;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView textDone;

  @NonNull
  public final TextView textTitle;

  private BottomSheetWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutWebView, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView textDone, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.layoutWebView = layoutWebView;
    this.progressBarLoading = progressBarLoading;
    this.textDone = textDone;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching, so the inflated root is returned.
    // When attachToParent is true, the explicit addView needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four lookups run in this order, so a missing layout_web_view is reported ahead of any
      // missing progress bar or text view.
      id = R.id.layout_web_view;
      FrameLayout layoutWebView = rootView.findViewById(id);
      if (layoutWebView == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.text_done;
      TextView textDone = rootView.findViewById(id);
      if (textDone == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new BottomSheetWebViewBinding((LinearLayout) rootView, layoutWebView,
          progressBarLoading, textDone, textTitle);
    }
    // For example, if only text_title is missing, the first three lookups succeed, id is left at
    // R.id.text_title, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
