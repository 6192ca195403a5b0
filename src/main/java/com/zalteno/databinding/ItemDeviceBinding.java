/*
 * Binds the item_device layout, whose ConstraintLayout root holds a content frame, three images, a
 * name row, a PlayerView, a buffering progress bar and label, a device name and a TextClock.
 * inflate builds the tree and calls bind. bind resolves ten children by ID in a fixed order and
 * builds the binding only when all of them are present; otherwise it throws a NullPointerException
 * naming the first absent one.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zalteno.R;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView imageDevice;

  @NonNull
  public final ImageView imageLivestreamLive;

  @NonNull
  public final ImageView imagePlus;

  @NonNull
  public final LinearLayout layoutDeviceName;

  /**
   * Holds the root view itself rather than a child found by ID, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Only the reference is kept; nothing in this binding sets a player on the view.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBarBuffer;

  @NonNull
  public final TextView textBuffering;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextClock textTime;

  private ItemDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout content,
      @NonNull ImageView imageDevice, @NonNull ImageView imageLivestreamLive,
      @NonNull ImageView imagePlus, @NonNull LinearLayout layoutDeviceName,
      @NonNull ConstraintLayout layoutRoot, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBarBuffer, @NonNull TextView textBuffering,
      @NonNull TextView textDeviceName, @NonNull TextClock textTime) {
    this.rootView = rootView;
    this.content = content;
    this.imageDevice = imageDevice;
    this.imageLivestreamLive = imageLivestreamLive;
    this.imagePlus = imagePlus;
    this.layoutDeviceName = layoutDeviceName;
    this.layoutRoot = layoutRoot;
    this.playerView = playerView;
    this.progressBarBuffer = progressBarBuffer;
    this.textBuffering = textBuffering;
    this.textDeviceName = textDeviceName;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent shapes the root's LayoutParams. Attaching happens only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends at the first lookup that returns null. Because id was set just before
    // that lookup, the message names that view and later IDs are never checked. For example, if
    // image_plus and text_time are both absent, only image_plus is reported.
    missingId: {
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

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

      id = R.id.layout_device_name;
      LinearLayout layoutDeviceName = rootView.findViewById(id);
      if (layoutDeviceName == null) {
        break missingId;
      }

      // Casting the root here, between lookups, means a non-ConstraintLayout root throws
      // ClassCastException before player_view is looked up, so any later missing ID goes
      // unreported.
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

      id = R.id.text_time;
      // TextClock is a TextView subclass that shows the current time by itself; the binding only
      // holds the reference.
      TextClock textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // rootView is cast again for the root field, and this succeeds because the same cast above
      // already passed.
      return new ItemDeviceBinding((ConstraintLayout) rootView, content, imageDevice,
          imageLivestreamLive, imagePlus, layoutDeviceName, layoutRoot, playerView,
          progressBarBuffer, textBuffering, textDeviceName, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
