/*
 * Inflates or wraps the notification_detail_header_view layout and exposes twenty views from it.
 * These are the ConstraintLayout root under two names, Group and Guideline helpers, containers
 * including the app's BreakLineLayout, ten TextViews and two plain Views. bind looks up nineteen
 * children by id in a fixed order and either returns a binding with every field non-null or throws
 * naming the first id not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;
import com.zalteno.base.views.BreakLineLayout;

public final class NotificationDetailHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the id button_add_note must name a FrameLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout buttonAddNote;

  /**
   * ConstraintLayout Group helpers: setting a Group's visibility applies it to every view the
   * Group references, so these two fields can show or hide several views at once.
   */
  @NonNull
  public final Group groupAttachments;

  @NonNull
  public final Group groupTag;

  /**
   * A ConstraintLayout Guideline, a positioning helper that is not drawn. It is resolved and held
   * like any other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout layoutAttachments;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * The same object as rootView, assigned from the cast root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Typed as the app's BreakLineLayout, so the view under layout_tags must be that class or a
   * subclass.
   */
  @NonNull
  public final BreakLineLayout layoutTags;

  @NonNull
  public final TextView textAttachments;

  @NonNull
  public final TextView textContentTitle;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textDeviceNameTitle;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textLocationTitle;

  @NonNull
  public final TextView textTagTitle;

  @NonNull
  public final TextView textTimestamp;

  @NonNull
  public final TextView textTimestampTitle;

  @NonNull
  public final TextView textTitle;

  /**
   * viewLine and viewLine2 are held as plain View, so any widget type under those ids satisfies
   * bind.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Only bind calls this, after every lookup has succeeded, so all twenty fields are set to
   * non-null views.
   */
  private NotificationDetailHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonAddNote, @NonNull Group groupAttachments, @NonNull Group groupTag,
      @NonNull Guideline guideline, @NonNull LinearLayout layoutAttachments,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutRoot,
      @NonNull BreakLineLayout layoutTags, @NonNull TextView textAttachments,
      @NonNull TextView textContentTitle, @NonNull TextView textDeviceName,
      @NonNull TextView textDeviceNameTitle, @NonNull TextView textLocation,
      @NonNull TextView textLocationTitle, @NonNull TextView textTagTitle,
      @NonNull TextView textTimestamp, @NonNull TextView textTimestampTitle,
      @NonNull TextView textTitle, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.buttonAddNote = buttonAddNote;
    this.groupAttachments = groupAttachments;
    this.groupTag = groupTag;
    this.guideline = guideline;
    this.layoutAttachments = layoutAttachments;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.layoutTags = layoutTags;
    this.textAttachments = textAttachments;
    this.textContentTitle = textContentTitle;
    this.textDeviceName = textDeviceName;
    this.textDeviceNameTitle = textDeviceNameTitle;
    this.textLocation = textLocation;
    this.textLocationTitle = textLocationTitle;
    this.textTagTitle = textTagTitle;
    this.textTimestamp = textTimestamp;
    this.textTimestampTitle = textTimestampTitle;
    this.textTitle = textTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on. The root is added below by addView, which needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.notification_detail_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDetailHeaderViewBinding bind(@NonNull View rootView) {
    // Reassigned before each of the nineteen lookups, so after any break it holds the id that was
    // not found. Views found before the failure are simply discarded.
    int id;
    missingId: {
      id = R.id.button_add_note;
      FrameLayout buttonAddNote = rootView.findViewById(id);
      if (buttonAddNote == null) {
        break missingId;
      }

      id = R.id.group_attachments;
      Group groupAttachments = rootView.findViewById(id);
      if (groupAttachments == null) {
        break missingId;
      }

      id = R.id.group_tag;
      Group groupTag = rootView.findViewById(id);
      if (groupTag == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout_attachments;
      LinearLayout layoutAttachments = rootView.findViewById(id);
      if (layoutAttachments == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root cast sits between the layout_content and layout_tags lookups. A root that is not
      // a ConstraintLayout therefore throws ClassCastException once the first six children are
      // found, before the remaining thirteen are checked.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_tags;
      BreakLineLayout layoutTags = rootView.findViewById(id);
      if (layoutTags == null) {
        break missingId;
      }

      id = R.id.text_attachments;
      TextView textAttachments = rootView.findViewById(id);
      if (textAttachments == null) {
        break missingId;
      }

      id = R.id.text_content_title;
      TextView textContentTitle = rootView.findViewById(id);
      if (textContentTitle == null) {
        break missingId;
      }

      id = R.id.text_device_name;
      TextView textDeviceName = rootView.findViewById(id);
      if (textDeviceName == null) {
        break missingId;
      }

      id = R.id.text_device_name_title;
      TextView textDeviceNameTitle = rootView.findViewById(id);
      if (textDeviceNameTitle == null) {
        break missingId;
      }

      id = R.id.text_location;
      TextView textLocation = rootView.findViewById(id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.text_location_title;
      TextView textLocationTitle = rootView.findViewById(id);
      if (textLocationTitle == null) {
        break missingId;
      }

      id = R.id.text_tag_title;
      TextView textTagTitle = rootView.findViewById(id);
      if (textTagTitle == null) {
        break missingId;
      }

      id = R.id.text_timestamp;
      TextView textTimestamp = rootView.findViewById(id);
      if (textTimestamp == null) {
        break missingId;
      }

      id = R.id.text_timestamp_title;
      TextView textTimestampTitle = rootView.findViewById(id);
      if (textTimestampTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      return new NotificationDetailHeaderViewBinding((ConstraintLayout) rootView, buttonAddNote,
          groupAttachments, groupTag, guideline, layoutAttachments, layoutContent, layoutRoot,
          layoutTags, textAttachments, textContentTitle, textDeviceName, textDeviceNameTitle,
          textLocation, textLocationTitle, textTagTitle, textTimestamp, textTimestampTitle,
          textTitle, viewLine, viewLine2);
    }
    // Worked case: if every lookup succeeds up to text_location but text_location_title is absent,
    // id equals R.id.text_location_title here. The exception names that resource even though later
    // views such as view_line were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
