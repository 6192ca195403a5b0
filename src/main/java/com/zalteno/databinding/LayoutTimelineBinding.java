/*
 * Inflates or wraps the layout_timeline layout and keeps typed references to its seven required
 * children, including the app's own AppHorizontalScrollView and TimelineView. Both inflate
 * overloads feed bind. bind resolves the children one at a time and either returns the finished
 * binding or throws, naming the first missing id.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;
import com.zalteno.base.views.AppHorizontalScrollView;
import com.zalteno.base.views.TimelineView;

public final class LayoutTimelineBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout. scrollviewRoot is filled by its own id lookup,
   * not from this field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutRecordView;

  @NonNull
  public final LinearLayout layoutTimelineDeviceName;

  /**
   * findViewById's generic result is assigned to this declared type, so a view of another class
   * under the scrollview id makes bind throw ClassCastException.
   */
  @NonNull
  public final AppHorizontalScrollView scrollview;

  @NonNull
  public final FrameLayout scrollviewRoot;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TimelineView timelineView;

  private LayoutTimelineBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutRecordView, @NonNull LinearLayout layoutTimelineDeviceName,
      @NonNull AppHorizontalScrollView scrollview, @NonNull FrameLayout scrollviewRoot,
      @NonNull AppCompatSeekBar seekbar, @NonNull TextView textTime,
      @NonNull TimelineView timelineView) {
    this.rootView = rootView;
    this.layoutRecordView = layoutRecordView;
    this.layoutTimelineDeviceName = layoutTimelineDeviceName;
    this.scrollview = scrollview;
    this.scrollviewRoot = scrollviewRoot;
    this.seekbar = seekbar;
    this.textTime = textTime;
    this.timelineView = timelineView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters but is never attached to here. Attachment happens only
    // through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a break leaves the block it still holds the failing id.
    // Lookups run in field order from layout_record_view to timeline_view, and only the first
    // absent view is reported.
    int id;
    missingId: {
      id = R.id.layout_record_view;
      LinearLayout layoutRecordView = rootView.findViewById(id);
      if (layoutRecordView == null) {
        break missingId;
      }

      id = R.id.layout_timeline_device_name;
      LinearLayout layoutTimelineDeviceName = rootView.findViewById(id);
      if (layoutTimelineDeviceName == null) {
        break missingId;
      }

      id = R.id.scrollview;
      AppHorizontalScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.scrollview_root;
      FrameLayout scrollviewRoot = rootView.findViewById(id);
      if (scrollviewRoot == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.timeline_view;
      TimelineView timelineView = rootView.findViewById(id);
      if (timelineView == null) {
        break missingId;
      }

      return new LayoutTimelineBinding((FrameLayout) rootView, layoutRecordView,
          layoutTimelineDeviceName, scrollview, scrollviewRoot, seekbar, textTime, timelineView);
    }
    // getResourceName returns the package:type/entry form, so the message names the missing view
    // as it is written in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
