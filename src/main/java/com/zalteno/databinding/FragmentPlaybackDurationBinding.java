/*
 * Wraps the view tree of the fragment_playback_duration layout in an object whose public final
 * fields point straight at its child views and nested include bindings, so callers reach widgets
 * without doing their own lookups. Both inflate overloads inflate the layout and end in bind. bind
 * looks up every required id under the root in a fixed order and wraps six include roots in their
 * own binding classes. It then either builds the instance or throws, naming the first id it could
 * not find. Instances hold no state beyond these references, and getRoot hands back the root that
 * bind received.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.kizitonwose.calendarview.CalendarView;
import com.zalteno.R;
import com.zalteno.base.views.BaseButton;

/**
 * The constructor is private, so instances come only from the static inflate and bind methods.
 * Every field is assigned once there, so a binding always reflects the one tree it was bound to.
 */
public final class FragmentPlaybackDurationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the exact view given to bind, narrowed to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseButton buttonSelect;

  @NonNull
  public final CalendarView calendarViewFrom;

  @NonNull
  public final CalendarView calendarViewTo;

  @NonNull
  public final ImageView imageDivider;

  @NonNull
  public final ImageView imageErrorFromDate;

  @NonNull
  public final ImageView imageErrorFromHour;

  @NonNull
  public final ImageView imageErrorToDate;

  @NonNull
  public final ImageView imageErrorToHour;

  @NonNull
  public final LinearLayout layoutCalendarFrom;

  @NonNull
  public final LinearLayout layoutCalendarTo;

  /**
   * Holds a binding object for an included layout rather than a view; bind creates it by passing
   * the found root view to that binding's own bind.
   */
  @NonNull
  public final LayoutCameraLicenseNotAssignBinding layoutCameraLicenseNotAssign;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutDateFrom;

  @NonNull
  public final LinearLayout layoutDateTo;

  @NonNull
  public final LayoutGetCameraLicenseBinding layoutGetCameraLicense;

  @NonNull
  public final LinearLayout layoutHourFrom;

  /**
   * The From and To hour pickers share one binding type but are bound to separate ids, so each
   * field drives its own subtree.
   */
  @NonNull
  public final LayoutHourPickerBinding layoutHourPickerFrom;

  @NonNull
  public final LayoutHourPickerBinding layoutHourPickerTo;

  @NonNull
  public final LinearLayout layoutHourTo;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final FrameLayout layoutSelectFrom;

  @NonNull
  public final FrameLayout layoutSelectTo;

  /**
   * Like the hour pickers, the two legends use one binding class bound to two distinct roots.
   */
  @NonNull
  public final CalendarDayLegendBinding legendLayoutFrom;

  @NonNull
  public final CalendarDayLegendBinding legendLayoutTo;

  @NonNull
  public final NestedScrollView scrollviewRoot;

  @NonNull
  public final TextView textDateFrom;

  @NonNull
  public final TextView textDateTo;

  @NonNull
  public final TextView textFrom;

  @NonNull
  public final TextView textHourFrom;

  @NonNull
  public final TextView textHourTo;

  @NonNull
  public final TextView textMaxDuration;

  @NonNull
  public final TextView textSelectDuration;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTo;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPlaybackDurationBinding(@NonNull FrameLayout rootView,
      @NonNull BaseButton buttonSelect, @NonNull CalendarView calendarViewFrom,
      @NonNull CalendarView calendarViewTo, @NonNull ImageView imageDivider,
      @NonNull ImageView imageErrorFromDate, @NonNull ImageView imageErrorFromHour,
      @NonNull ImageView imageErrorToDate, @NonNull ImageView imageErrorToHour,
      @NonNull LinearLayout layoutCalendarFrom, @NonNull LinearLayout layoutCalendarTo,
      @NonNull LayoutCameraLicenseNotAssignBinding layoutCameraLicenseNotAssign,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayoutCompat layoutDateFrom,
      @NonNull LinearLayout layoutDateTo,
      @NonNull LayoutGetCameraLicenseBinding layoutGetCameraLicense,
      @NonNull LinearLayout layoutHourFrom, @NonNull LayoutHourPickerBinding layoutHourPickerFrom,
      @NonNull LayoutHourPickerBinding layoutHourPickerTo, @NonNull LinearLayout layoutHourTo,
      @NonNull LinearLayout layoutRoot, @NonNull FrameLayout layoutSelectFrom,
      @NonNull FrameLayout layoutSelectTo, @NonNull CalendarDayLegendBinding legendLayoutFrom,
      @NonNull CalendarDayLegendBinding legendLayoutTo, @NonNull NestedScrollView scrollviewRoot,
      @NonNull TextView textDateFrom, @NonNull TextView textDateTo, @NonNull TextView textFrom,
      @NonNull TextView textHourFrom, @NonNull TextView textHourTo,
      @NonNull TextView textMaxDuration, @NonNull TextView textSelectDuration,
      @NonNull TextView textTitle, @NonNull TextView textTo, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonSelect = buttonSelect;
    this.calendarViewFrom = calendarViewFrom;
    this.calendarViewTo = calendarViewTo;
    this.imageDivider = imageDivider;
    this.imageErrorFromDate = imageErrorFromDate;
    this.imageErrorFromHour = imageErrorFromHour;
    this.imageErrorToDate = imageErrorToDate;
    this.imageErrorToHour = imageErrorToHour;
    this.layoutCalendarFrom = layoutCalendarFrom;
    this.layoutCalendarTo = layoutCalendarTo;
    this.layoutCameraLicenseNotAssign = layoutCameraLicenseNotAssign;
    this.layoutContent = layoutContent;
    this.layoutDateFrom = layoutDateFrom;
    this.layoutDateTo = layoutDateTo;
    this.layoutGetCameraLicense = layoutGetCameraLicense;
    this.layoutHourFrom = layoutHourFrom;
    this.layoutHourPickerFrom = layoutHourPickerFrom;
    this.layoutHourPickerTo = layoutHourPickerTo;
    this.layoutHourTo = layoutHourTo;
    this.layoutRoot = layoutRoot;
    this.layoutSelectFrom = layoutSelectFrom;
    this.layoutSelectTo = layoutSelectTo;
    this.legendLayoutFrom = legendLayoutFrom;
    this.legendLayoutTo = legendLayoutTo;
    this.scrollviewRoot = scrollviewRoot;
    this.textDateFrom = textDateFrom;
    this.textDateTo = textDateTo;
    this.textFrom = textFrom;
    this.textHourFrom = textHourFrom;
    this.textHourTo = textHourTo;
    this.textMaxDuration = textMaxDuration;
    this.textSelectDuration = textSelectDuration;
    this.textTitle = textTitle;
    this.textTo = textTo;
    this.toolbar = toolbar;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the FrameLayout root, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build layout params from; the caller
   * attaches the returned root itself.
   */
  @NonNull
  public static FragmentPlaybackDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params, and the call returns the layout's own root instead of the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.fragment_playback_duration, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException, so
    // callers pass true only together with a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in the order the fields are declared and stops at the first one
   * findViewById cannot find. For example, if button_select and calendarView_from resolve but
   * calendarView_to does not, id still holds calendarView_to when the block is left. That name is
   * what the exception reports, and later ids are never checked.
   */
  @NonNull
  public static FragmentPlaybackDurationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed check jump past the final return straight to the error
    // code below, with id holding the value that failed.
    missingId: {
      id = R.id.button_select;
      // findViewById searches rootView itself and all its descendants, and its generic result is
      // cast at this assignment. A view of another class under this id therefore fails with a
      // ClassCastException rather than the missing-view error.
      BaseButton buttonSelect = rootView.findViewById(id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = R.id.calendarView_from;
      CalendarView calendarViewFrom = rootView.findViewById(id);
      if (calendarViewFrom == null) {
        break missingId;
      }

      id = R.id.calendarView_to;
      CalendarView calendarViewTo = rootView.findViewById(id);
      if (calendarViewTo == null) {
        break missingId;
      }

      id = R.id.image_divider;
      ImageView imageDivider = rootView.findViewById(id);
      if (imageDivider == null) {
        break missingId;
      }

      id = R.id.image_error_from_date;
      ImageView imageErrorFromDate = rootView.findViewById(id);
      if (imageErrorFromDate == null) {
        break missingId;
      }

      id = R.id.image_error_from_hour;
      ImageView imageErrorFromHour = rootView.findViewById(id);
      if (imageErrorFromHour == null) {
        break missingId;
      }

      id = R.id.image_error_to_date;
      ImageView imageErrorToDate = rootView.findViewById(id);
      if (imageErrorToDate == null) {
        break missingId;
      }

      id = R.id.image_error_to_hour;
      ImageView imageErrorToHour = rootView.findViewById(id);
      if (imageErrorToHour == null) {
        break missingId;
      }

      id = R.id.layout_calendar_from;
      LinearLayout layoutCalendarFrom = rootView.findViewById(id);
      if (layoutCalendarFrom == null) {
        break missingId;
      }

      id = R.id.layout_calendar_to;
      LinearLayout layoutCalendarTo = rootView.findViewById(id);
      if (layoutCalendarTo == null) {
        break missingId;
      }

      id = R.id.layout_camera_license_not_assign;
      // Fetched as a plain View because only the nested binding inspects it; the view found here
      // becomes that binding's root.
      View layoutCameraLicenseNotAssign = rootView.findViewById(id);
      if (layoutCameraLicenseNotAssign == null) {
        break missingId;
      }
      // Created only after the null check, so the nested bind never receives null; any exception
      // from that call leaves this method unchanged.
      LayoutCameraLicenseNotAssignBinding binding_layoutCameraLicenseNotAssign = LayoutCameraLicenseNotAssignBinding.bind(layoutCameraLicenseNotAssign);

      id = R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_date_from;
      LinearLayoutCompat layoutDateFrom = rootView.findViewById(id);
      if (layoutDateFrom == null) {
        break missingId;
      }

      id = R.id.layout_date_to;
      LinearLayout layoutDateTo = rootView.findViewById(id);
      if (layoutDateTo == null) {
        break missingId;
      }

      id = R.id.layout_get_camera_license;
      View layoutGetCameraLicense = rootView.findViewById(id);
      if (layoutGetCameraLicense == null) {
        break missingId;
      }
      LayoutGetCameraLicenseBinding binding_layoutGetCameraLicense = LayoutGetCameraLicenseBinding.bind(layoutGetCameraLicense);

      id = R.id.layout_hour_from;
      LinearLayout layoutHourFrom = rootView.findViewById(id);
      if (layoutHourFrom == null) {
        break missingId;
      }

      id = R.id.layout_hour_picker_from;
      View layoutHourPickerFrom = rootView.findViewById(id);
      if (layoutHourPickerFrom == null) {
        break missingId;
      }
      // Each picker binding is built from its own found root, so the From and To fields never
      // share the same subtree.
      LayoutHourPickerBinding binding_layoutHourPickerFrom = LayoutHourPickerBinding.bind(layoutHourPickerFrom);

      id = R.id.layout_hour_picker_to;
      View layoutHourPickerTo = rootView.findViewById(id);
      if (layoutHourPickerTo == null) {
        break missingId;
      }
      LayoutHourPickerBinding binding_layoutHourPickerTo = LayoutHourPickerBinding.bind(layoutHourPickerTo);

      id = R.id.layout_hour_to;
      LinearLayout layoutHourTo = rootView.findViewById(id);
      if (layoutHourTo == null) {
        break missingId;
      }

      id = R.id.layout_root;
      LinearLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_select_from;
      FrameLayout layoutSelectFrom = rootView.findViewById(id);
      if (layoutSelectFrom == null) {
        break missingId;
      }

      id = R.id.layout_select_to;
      FrameLayout layoutSelectTo = rootView.findViewById(id);
      if (layoutSelectTo == null) {
        break missingId;
      }

      id = R.id.legendLayout_from;
      View legendLayoutFrom = rootView.findViewById(id);
      if (legendLayoutFrom == null) {
        break missingId;
      }
      CalendarDayLegendBinding binding_legendLayoutFrom = CalendarDayLegendBinding.bind(legendLayoutFrom);

      id = R.id.legendLayout_to;
      View legendLayoutTo = rootView.findViewById(id);
      if (legendLayoutTo == null) {
        break missingId;
      }
      CalendarDayLegendBinding binding_legendLayoutTo = CalendarDayLegendBinding.bind(legendLayoutTo);

      id = R.id.scrollview_root;
      NestedScrollView scrollviewRoot = rootView.findViewById(id);
      if (scrollviewRoot == null) {
        break missingId;
      }

      id = R.id.text_date_from;
      TextView textDateFrom = rootView.findViewById(id);
      if (textDateFrom == null) {
        break missingId;
      }

      id = R.id.text_date_to;
      TextView textDateTo = rootView.findViewById(id);
      if (textDateTo == null) {
        break missingId;
      }

      id = R.id.text_from;
      TextView textFrom = rootView.findViewById(id);
      if (textFrom == null) {
        break missingId;
      }

      id = R.id.text_hour_from;
      TextView textHourFrom = rootView.findViewById(id);
      if (textHourFrom == null) {
        break missingId;
      }

      id = R.id.text_hour_to;
      TextView textHourTo = rootView.findViewById(id);
      if (textHourTo == null) {
        break missingId;
      }

      id = R.id.text_max_duration;
      TextView textMaxDuration = rootView.findViewById(id);
      if (textMaxDuration == null) {
        break missingId;
      }

      id = R.id.text_select_duration;
      TextView textSelectDuration = rootView.findViewById(id);
      if (textSelectDuration == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_to;
      TextView textTo = rootView.findViewById(id);
      if (textTo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is narrowed to FrameLayout only here, after every lookup has passed, so a root of
      // another class throws a ClassCastException instead of the missing-view error.
      return new FragmentPlaybackDurationBinding((FrameLayout) rootView, buttonSelect,
          calendarViewFrom, calendarViewTo, imageDivider, imageErrorFromDate, imageErrorFromHour,
          imageErrorToDate, imageErrorToHour, layoutCalendarFrom, layoutCalendarTo,
          binding_layoutCameraLicenseNotAssign, layoutContent, layoutDateFrom, layoutDateTo,
          binding_layoutGetCameraLicense, layoutHourFrom, binding_layoutHourPickerFrom,
          binding_layoutHourPickerTo, layoutHourTo, layoutRoot, layoutSelectFrom, layoutSelectTo,
          binding_legendLayoutFrom, binding_legendLayoutTo, scrollviewRoot, textDateFrom,
          textDateTo, textFrom, textHourFrom, textHourTo, textMaxDuration, textSelectDuration,
          textTitle, textTo, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message. It resolves through the root's Resources, so the id must belong to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so the failure matches the non-null contract that the fields
    // promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
