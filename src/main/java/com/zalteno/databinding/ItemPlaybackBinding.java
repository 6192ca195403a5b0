/*
 * Binds the item_playback layout, whose ConstraintLayout root holds device, live and plus images,
 * a content frame, a name row, a PlayerView with a buffering progress bar and label, the device
 * name and a no-record label. inflate creates the tree and delegates to bind. bind finds ten
 * children by ID in order and throws on the first missing one, so every public field is non-null
 * once an instance exists.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zalteno.R;

public final class ItemPlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDevice;

  @NonNull
  public final ImageView imageLivestreamLive;

  @NonNull
  public final ImageView imagePlus;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDeviceName;

  /**
   * Holds the root itself rather than a child found by ID, so it and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBarBuffer;

  @NonNull
  public final TextView textBuffering;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textNoRecord;

  private ItemPlaybackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageDevice,
      @NonNull ImageView imageLivestreamLive, @NonNull ImageView imagePlus,
      @NonNull FrameLayout layoutContent, @NonNull LinearLayout layoutDeviceName,
      @NonNull ConstraintLayout layoutRoot, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBarBuffer, @NonNull TextView textBuffering,
      @NonNull TextView textDeviceName, @NonNull TextView textNoRecord) {
    this.rootView = rootView;
    this.imageDevice = imageDevice;
    this.imageLivestreamLive = imageLivestreamLive;
    this.imagePlus = imagePlus;
    this.layoutContent = layoutContent;
    this.layoutDeviceName = layoutDeviceName;
    this.layoutRoot = layoutRoot;
    this.playerView = playerView;
    this.progressBarBuffer = progressBarBuffer;
    this.textBuffering = textBuffering;
    this.textDeviceName = textDeviceName;
    this.textNoRecord = textNoRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand keeps the root of this layout as the
    // result; attaching during inflate would return the parent instead, and bind would then look
    // in the wrong tree. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaybackBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before calling findViewById, so when a null result breaks out of
    // this block, id names that view. For example, with layout_content missing, the lookups for
    // image_device, image_livestream_live and image_plus succeed, and the exception names
    // layout_content.
    missingId: {
      id = R.id.image_device;
      ImageView imageDevice = rootView.findViewById(id);
      if (imageDevice == null) {
        break missingId;
      }

      id = R.id.image_livestream_live;
      ImageView imageLivestreamLive = rootView.findViewById(id);
      if (imageLivestreamLive == null) {
        break missingId;
      }

      id = R.id.image_plus;
      ImageView imagePlus = rootView.findViewById(id);
      if (imagePlus == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_device_name;
      LinearLayout layoutDeviceName = rootView.findViewById(id);
      if (layoutDeviceName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the first five
      // lookups and before player_view, so missing IDs further down go unreported.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar_buffer;
      ProgressBar progressBarBuffer = rootView.findViewById(id);
      if (progressBarBuffer == null) {
        break missingId;
      }

      id = R.id.text_buffering;
      TextView textBuffering = rootView.findViewById(id);
      if (textBuffering == null) {
        break missingId;
      }

      id = R.id.text_device_name;
      TextView textDeviceName = rootView.findViewById(id);
      if (textDeviceName == null) {
        break missingId;
      }

      // text_no_record is the last required lookup; reaching the return means all ten children
      // were found.
      id = R.id.text_no_record;
      TextView textNoRecord = rootView.findViewById(id);
      if (textNoRecord == null) {
        break missingId;
      }

      return new ItemPlaybackBinding((ConstraintLayout) rootView, imageDevice, imageLivestreamLive,
          imagePlus, layoutContent, layoutDeviceName, layoutRoot, playerView, progressBarBuffer,
          textBuffering, textDeviceName, textNoRecord);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message, and
    // it throws Resources.NotFoundException for an ID the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
