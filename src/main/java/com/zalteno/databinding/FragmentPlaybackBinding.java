/*
 * Binds the views of the fragment_playback layout resource to typed, non-null fields, so callers
 * reach each child view without looking it up themselves. A caller calls one of the inflate
 * methods, which builds the view tree from the layout, or calls bind on a tree that already
 * exists. Every path ends in bind, which finds each required view by id in a fixed order and stops
 * at the first id that is absent. Included sub-layouts are wrapped in their own binding objects
 * rather than kept as plain views. If every lookup succeeds, one immutable holder is built whose
 * fields never change after construction.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.zalteno.R;

/**
 * Instances exist only through bind, so an object of this class always holds every view that bind
 * checked. A tree missing any of them produces an exception instead of an object.
 */
public final class FragmentPlaybackBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which is the accessor the ViewBinding interface
   * requires. Its type is CoordinatorLayout because bind casts the root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A ConstraintLayout helper looked up like any other view. It must be present in the tree even
   * though callers may never touch it.
   */
  @NonNull
  public final Barrier barrierCameraLicense;

  @NonNull
  public final TextView buttonUpgradeNow;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * ConstraintLayout Group helpers apply their visibility to the views they reference by id, so
   * setting visibility on one of these fields can change several views at once.
   */
  @NonNull
  public final Group groupControl;

  @NonNull
  public final Group groupNoCameraLicense;

  @NonNull
  public final ImageView imageChangLayout;

  @NonNull
  public final ImageView imageChangeSpeed;

  @NonNull
  public final ImageView imageLouder;

  @NonNull
  public final ImageView imageMoveToEnd;

  @NonNull
  public final ImageView imageMoveToStart;

  @NonNull
  public final ImageView imagePausePlay;

  /**
   * This field and the other Layout...Binding fields hold nested binding objects for included
   * sub-layouts, not plain views. Each one is built by bind from the view found under the
   * include's id.
   */
  @NonNull
  public final LayoutAddDeviceBinding layoutAddDevice;

  @NonNull
  public final LayoutCameraLicenseNotAssignBinding layoutCameraLicenseNotAssign;

  @NonNull
  public final LinearLayout layoutControl;

  @NonNull
  public final LayoutControlLandscapeBinding layoutControlLandscape;

  @NonNull
  public final LayoutGetCameraLicenseBinding layoutGetCameraLicense;

  @NonNull
  public final LinearLayout layoutLandscapeShowUi;

  @NonNull
  public final FrameLayout layoutMedia;

  @NonNull
  public final FrameLayout layoutOverlay;

  @NonNull
  public final FrameLayout layoutPlayback;

  @NonNull
  public final LayoutTimelineBinding layoutTimeline;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Slider sliderVolume;

  /**
   * A Space view is bound like the others, so removing it from the layout would make bind fail
   * even if no code reads this field.
   */
  @NonNull
  public final Space spaceBottom24;

  @NonNull
  public final TextView textCameraLicenseMessage;

  @NonNull
  public final TextView textChangeLayout;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textFullScreen;

  @NonNull
  public final TextView textFullScreenMode;

  @NonNull
  public final TextView textHelp;

  @NonNull
  public final TextView textLayout11;

  @NonNull
  public final TextView textLayout22;

  @NonNull
  public final TextView textNoCameraLicense;

  @NonNull
  public final TextView textRemoveDevice;

  @NonNull
  public final TextView textScreenShot;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewAddDevice;

  @NonNull
  public final View viewDivider;

  /**
   * The constructor does no checks of its own and only stores references. It relies on bind having
   * already proven every argument non-null, so callers outside this class cannot build a partly
   * filled holder.
   */
  private FragmentPlaybackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrierCameraLicense, @NonNull TextView buttonUpgradeNow,
      @NonNull View divider, @NonNull View divider2, @NonNull Group groupControl,
      @NonNull Group groupNoCameraLicense, @NonNull ImageView imageChangLayout,
      @NonNull ImageView imageChangeSpeed, @NonNull ImageView imageLouder,
      @NonNull ImageView imageMoveToEnd, @NonNull ImageView imageMoveToStart,
      @NonNull ImageView imagePausePlay, @NonNull LayoutAddDeviceBinding layoutAddDevice,
      @NonNull LayoutCameraLicenseNotAssignBinding layoutCameraLicenseNotAssign,
      @NonNull LinearLayout layoutControl,
      @NonNull LayoutControlLandscapeBinding layoutControlLandscape,
      @NonNull LayoutGetCameraLicenseBinding layoutGetCameraLicense,
      @NonNull LinearLayout layoutLandscapeShowUi, @NonNull FrameLayout layoutMedia,
      @NonNull FrameLayout layoutOverlay, @NonNull FrameLayout layoutPlayback,
      @NonNull LayoutTimelineBinding layoutTimeline, @NonNull ProgressBar progressBarLoading,
      @NonNull RecyclerView recyclerView, @NonNull Slider sliderVolume, @NonNull Space spaceBottom24,
      @NonNull TextView textCameraLicenseMessage, @NonNull TextView textChangeLayout,
      @NonNull TextView textDuration, @NonNull TextView textFullScreen,
      @NonNull TextView textFullScreenMode, @NonNull TextView textHelp,
      @NonNull TextView textLayout11, @NonNull TextView textLayout22,
      @NonNull TextView textNoCameraLicense, @NonNull TextView textRemoveDevice,
      @NonNull TextView textScreenShot, @NonNull TextView textSpeed, @NonNull Toolbar toolbar,
      @NonNull View viewAddDevice, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.barrierCameraLicense = barrierCameraLicense;
    this.buttonUpgradeNow = buttonUpgradeNow;
    this.divider = divider;
    this.divider2 = divider2;
    this.groupControl = groupControl;
    this.groupNoCameraLicense = groupNoCameraLicense;
    this.imageChangLayout = imageChangLayout;
    this.imageChangeSpeed = imageChangeSpeed;
    this.imageLouder = imageLouder;
    this.imageMoveToEnd = imageMoveToEnd;
    this.imageMoveToStart = imageMoveToStart;
    this.imagePausePlay = imagePausePlay;
    this.layoutAddDevice = layoutAddDevice;
    this.layoutCameraLicenseNotAssign = layoutCameraLicenseNotAssign;
    this.layoutControl = layoutControl;
    this.layoutControlLandscape = layoutControlLandscape;
    this.layoutGetCameraLicense = layoutGetCameraLicense;
    this.layoutLandscapeShowUi = layoutLandscapeShowUi;
    this.layoutMedia = layoutMedia;
    this.layoutOverlay = layoutOverlay;
    this.layoutPlayback = layoutPlayback;
    this.layoutTimeline = layoutTimeline;
    this.progressBarLoading = progressBarLoading;
    this.recyclerView = recyclerView;
    this.sliderVolume = sliderVolume;
    this.spaceBottom24 = spaceBottom24;
    this.textCameraLicenseMessage = textCameraLicenseMessage;
    this.textChangeLayout = textChangeLayout;
    this.textDuration = textDuration;
    this.textFullScreen = textFullScreen;
    this.textFullScreenMode = textFullScreenMode;
    this.textHelp = textHelp;
    this.textLayout11 = textLayout11;
    this.textLayout22 = textLayout22;
    this.textNoCameraLicense = textNoCameraLicense;
    this.textRemoveDevice = textRemoveDevice;
    this.textScreenShot = textScreenShot;
    this.textSpeed = textSpeed;
    this.toolbar = toolbar;
    this.viewAddDevice = viewAddDevice;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the same CoordinatorLayout that bind received. Fragments usually hand this root back
   * as their content view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Gives no parent and no attachment, so the inflated root has no parent whose LayoutParams could
   * apply its layout attributes. Use the three-argument form when a container is known.
   */
  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. With true, LayoutInflater.inflate would
    // return the parent instead of the new root, and bind would then search the wrong view. The
    // parent is still passed so the root's LayoutParams can be built from it.
    View root = inflater.inflate(R.layout.fragment_playback, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly. With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as any tree passed to bind directly.
    return bind(root);
  }

  /**
   * rootView must contain every required id in its subtree, and it must itself be a
   * CoordinatorLayout. That cast happens only after all lookups succeed, so a wrong root type
   * surfaces as a ClassCastException, not as the missing-view error.
   */
  @NonNull
  public static FragmentPlaybackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup below that succeeds falls through to the next one. Reaching the return at the
    // end of the block means every id was found, and leaving through break skips the return and
    // goes to the error code after the block.
    missingId: {
      // The id is stored before each lookup so that, after a break, it still names the view that
      // could not be found.
      id = R.id.barrier_camera_license;
      // findViewById is generic, so the assignment to a typed local inserts a cast. A view with
      // this id but of another class would throw ClassCastException here, not cause a break.
      Barrier barrierCameraLicense = rootView.findViewById(id);
      if (barrierCameraLicense == null) {
        break missingId;
      }

      id = R.id.button_upgrade_now;
      TextView buttonUpgradeNow = rootView.findViewById(id);
      if (buttonUpgradeNow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.group_control;
      Group groupControl = rootView.findViewById(id);
      if (groupControl == null) {
        break missingId;
      }

      id = R.id.group_no_camera_license;
      Group groupNoCameraLicense = rootView.findViewById(id);
      if (groupNoCameraLicense == null) {
        break missingId;
      }

      id = R.id.image_chang_layout;
      ImageView imageChangLayout = rootView.findViewById(id);
      if (imageChangLayout == null) {
        break missingId;
      }

      id = R.id.image_change_speed;
      ImageView imageChangeSpeed = rootView.findViewById(id);
      if (imageChangeSpeed == null) {
        break missingId;
      }

      id = R.id.image_louder;
      ImageView imageLouder = rootView.findViewById(id);
      if (imageLouder == null) {
        break missingId;
      }

      id = R.id.image_move_to_end;
      ImageView imageMoveToEnd = rootView.findViewById(id);
      if (imageMoveToEnd == null) {
        break missingId;
      }

      id = R.id.image_move_to_start;
      ImageView imageMoveToStart = rootView.findViewById(id);
      if (imageMoveToStart == null) {
        break missingId;
      }

      id = R.id.image_pause_play;
      ImageView imagePausePlay = rootView.findViewById(id);
      if (imagePausePlay == null) {
        break missingId;
      }

      // Included layouts are looked up as plain View. Only the include's id is checked here, and
      // the view it returns is then handed to the nested binding's own bind.
      id = R.id.layout_add_device;
      View layoutAddDevice = rootView.findViewById(id);
      if (layoutAddDevice == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If any later id is missing, this nested binding is
      // built but then discarded along with the other views found so far.
      LayoutAddDeviceBinding binding_layoutAddDevice = LayoutAddDeviceBinding.bind(layoutAddDevice);

      id = R.id.layout_camera_license_not_assign;
      View layoutCameraLicenseNotAssign = rootView.findViewById(id);
      if (layoutCameraLicenseNotAssign == null) {
        break missingId;
      }
      LayoutCameraLicenseNotAssignBinding binding_layoutCameraLicenseNotAssign = LayoutCameraLicenseNotAssignBinding.bind(layoutCameraLicenseNotAssign);

      // layout_control is bound as a LinearLayout, and layout_control_landscape below as an
      // included layout, so a layout edit that changes either kind of element must be matched
      // here.
      id = R.id.layout_control;
      LinearLayout layoutControl = rootView.findViewById(id);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.layout_control_landscape;
      View layoutControlLandscape = rootView.findViewById(id);
      if (layoutControlLandscape == null) {
        break missingId;
      }
      LayoutControlLandscapeBinding binding_layoutControlLandscape = LayoutControlLandscapeBinding.bind(layoutControlLandscape);

      id = R.id.layout_get_camera_license;
      View layoutGetCameraLicense = rootView.findViewById(id);
      if (layoutGetCameraLicense == null) {
        break missingId;
      }
      LayoutGetCameraLicenseBinding binding_layoutGetCameraLicense = LayoutGetCameraLicenseBinding.bind(layoutGetCameraLicense);

      id = R.id.layout_landscape_show_ui;
      LinearLayout layoutLandscapeShowUi = rootView.findViewById(id);
      if (layoutLandscapeShowUi == null) {
        break missingId;
      }

      id = R.id.layout_media;
      FrameLayout layoutMedia = rootView.findViewById(id);
      if (layoutMedia == null) {
        break missingId;
      }

      id = R.id.layout_overlay;
      FrameLayout layoutOverlay = rootView.findViewById(id);
      if (layoutOverlay == null) {
        break missingId;
      }

      id = R.id.layout_playback;
      FrameLayout layoutPlayback = rootView.findViewById(id);
      if (layoutPlayback == null) {
        break missingId;
      }

      // Same include pattern as layout_add_device: an absent layout_timeline view breaks out, and
      // a present one is wrapped in its own binding.
      id = R.id.layout_timeline;
      View layoutTimeline = rootView.findViewById(id);
      if (layoutTimeline == null) {
        break missingId;
      }
      LayoutTimelineBinding binding_layoutTimeline = LayoutTimelineBinding.bind(layoutTimeline);

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.slider_volume;
      Slider sliderVolume = rootView.findViewById(id);
      if (sliderVolume == null) {
        break missingId;
      }

      id = R.id.space_bottom_24;
      Space spaceBottom24 = rootView.findViewById(id);
      if (spaceBottom24 == null) {
        break missingId;
      }

      id = R.id.text_camera_license_message;
      TextView textCameraLicenseMessage = rootView.findViewById(id);
      if (textCameraLicenseMessage == null) {
        break missingId;
      }

      id = R.id.text_change_layout;
      TextView textChangeLayout = rootView.findViewById(id);
      if (textChangeLayout == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = rootView.findViewById(id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_full_screen;
      TextView textFullScreen = rootView.findViewById(id);
      if (textFullScreen == null) {
        break missingId;
      }

      id = R.id.text_full_screen_mode;
      TextView textFullScreenMode = rootView.findViewById(id);
      if (textFullScreenMode == null) {
        break missingId;
      }

      id = R.id.text_help;
      TextView textHelp = rootView.findViewById(id);
      if (textHelp == null) {
        break missingId;
      }

      // Ids whose entry names contain digits keep them in the field names. For example,
      // text_layout_1_1 maps to textLayout11.
      id = R.id.text_layout_1_1;
      TextView textLayout11 = rootView.findViewById(id);
      if (textLayout11 == null) {
        break missingId;
      }

      id = R.id.text_layout_2_2;
      TextView textLayout22 = rootView.findViewById(id);
      if (textLayout22 == null) {
        break missingId;
      }

      id = R.id.text_no_camera_license;
      TextView textNoCameraLicense = rootView.findViewById(id);
      if (textNoCameraLicense == null) {
        break missingId;
      }

      id = R.id.text_remove_device;
      TextView textRemoveDevice = rootView.findViewById(id);
      if (textRemoveDevice == null) {
        break missingId;
      }

      id = R.id.text_screen_shot;
      TextView textScreenShot = rootView.findViewById(id);
      if (textScreenShot == null) {
        break missingId;
      }

      id = R.id.text_speed;
      TextView textSpeed = rootView.findViewById(id);
      if (textSpeed == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_add_device;
      View viewAddDevice = rootView.findViewById(id);
      if (viewAddDevice == null) {
        break missingId;
      }

      // Last lookup in the fixed order. When several ids are missing, the message names only the
      // first one checked, so fixing one may reveal the next.
      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. Argument order must match the
      // constructor's parameter list exactly, because several neighbouring parameters share a
      // type, such as the run of TextViews, and a swap would still compile.
      return new FragmentPlaybackBinding((CoordinatorLayout) rootView, barrierCameraLicense,
          buttonUpgradeNow, divider, divider2, groupControl, groupNoCameraLicense, imageChangLayout,
          imageChangeSpeed, imageLouder, imageMoveToEnd, imageMoveToStart, imagePausePlay,
          binding_layoutAddDevice, binding_layoutCameraLicenseNotAssign, layoutControl,
          binding_layoutControlLandscape, binding_layoutGetCameraLicense, layoutLandscapeShowUi,
          layoutMedia, layoutOverlay, layoutPlayback, binding_layoutTimeline, progressBarLoading,
          recyclerView, sliderVolume, spaceBottom24, textCameraLicenseMessage, textChangeLayout,
          textDuration, textFullScreen, textFullScreenMode, textHelp, textLayout11, textLayout22,
          textNoCameraLicense, textRemoveDevice, textScreenShot, textSpeed, toolbar, viewAddDevice,
          viewDivider);
    }
    // Turns the numeric id kept from the failed lookup into its full resource name, in the form
    // package:id/entry. For example, a layout without text_speed yields a message ending in
    // id/text_speed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind and of both
    // inflate methods. Callers receive either a complete holder or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
