/*
 * Holds typed references to the views of the fragment_live_stream layout so callers reach them
 * without repeated lookups. Callers either use an inflate overload, which builds the tree and
 * hands its root to bind, or call bind directly on a root that already exists. bind looks up each
 * required view by ID under that root and wraps four included sub-layouts in their own binding
 * objects. It builds the instance through the private constructor only after all lookups succeed;
 * otherwise it ends in a NullPointerException naming the first missing resource ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.zalteno.R;

/**
 * Implements ViewBinding so code written against any binding can reach the root view through
 * getRoot.
 */
public final class FragmentLiveStreamBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the given view to CoordinatorLayout before storing it, and
   * getRoot returns it with that narrower type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView buttonUpgradeNow;

  @NonNull
  public final View divider2;

  @NonNull
  public final Group groupControl;

  @NonNull
  public final Group groupNoCameraLicense;

  @NonNull
  public final ImageView imageChangLayout;

  @NonNull
  public final ImageView imageLouder;

  /**
   * This field and the three other Layout...Binding fields hold nested binding objects, not plain
   * views: bind finds each include's root by ID and passes it to that layout's own bind method.
   */
  @NonNull
  public final LayoutAddDeviceBinding layoutAddDevice;

  @NonNull
  public final LayoutCameraLicenseNotAssignBinding layoutCameraLicenseNotAssign;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutControl;

  @NonNull
  public final LayoutControlLandscapeBinding layoutControlLandscape;

  @NonNull
  public final LayoutGetCameraLicenseBinding layoutGetCameraLicense;

  @NonNull
  public final LinearLayout layoutLandscapeShowUi;

  @NonNull
  public final FrameLayout layoutLiveStream;

  @NonNull
  public final FrameLayout layoutOverlay;

  @NonNull
  public final MediaRouteButton mediaRouterButton;

  @NonNull
  public final MediaRouteButton mediaRouterButtonLandscape;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Slider sliderVolume;

  @NonNull
  public final Space spaceBottom24;

  @NonNull
  public final TextView textCameraLicenseMessage;

  @NonNull
  public final TextView textChangeLayout;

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
  public final Toolbar toolbar;

  @NonNull
  public final View viewAddDevice;

  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
   * null. The argument order must match the call in bind exactly: many parameters share a type,
   * for example fourteen TextViews, and a swapped pair would still compile.
   */
  private FragmentLiveStreamBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView buttonUpgradeNow, @NonNull View divider2, @NonNull Group groupControl,
      @NonNull Group groupNoCameraLicense, @NonNull ImageView imageChangLayout,
      @NonNull ImageView imageLouder, @NonNull LayoutAddDeviceBinding layoutAddDevice,
      @NonNull LayoutCameraLicenseNotAssignBinding layoutCameraLicenseNotAssign,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutControl,
      @NonNull LayoutControlLandscapeBinding layoutControlLandscape,
      @NonNull LayoutGetCameraLicenseBinding layoutGetCameraLicense,
      @NonNull LinearLayout layoutLandscapeShowUi, @NonNull FrameLayout layoutLiveStream,
      @NonNull FrameLayout layoutOverlay, @NonNull MediaRouteButton mediaRouterButton,
      @NonNull MediaRouteButton mediaRouterButtonLandscape,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView recyclerView,
      @NonNull Slider sliderVolume, @NonNull Space spaceBottom24,
      @NonNull TextView textCameraLicenseMessage, @NonNull TextView textChangeLayout,
      @NonNull TextView textFullScreen, @NonNull TextView textFullScreenMode,
      @NonNull TextView textHelp, @NonNull TextView textLayout11, @NonNull TextView textLayout22,
      @NonNull TextView textNoCameraLicense, @NonNull TextView textRemoveDevice,
      @NonNull TextView textScreenShot, @NonNull Toolbar toolbar, @NonNull View viewAddDevice,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonUpgradeNow = buttonUpgradeNow;
    this.divider2 = divider2;
    this.groupControl = groupControl;
    this.groupNoCameraLicense = groupNoCameraLicense;
    this.imageChangLayout = imageChangLayout;
    this.imageLouder = imageLouder;
    this.layoutAddDevice = layoutAddDevice;
    this.layoutCameraLicenseNotAssign = layoutCameraLicenseNotAssign;
    this.layoutContent = layoutContent;
    this.layoutControl = layoutControl;
    this.layoutControlLandscape = layoutControlLandscape;
    this.layoutGetCameraLicense = layoutGetCameraLicense;
    this.layoutLandscapeShowUi = layoutLandscapeShowUi;
    this.layoutLiveStream = layoutLiveStream;
    this.layoutOverlay = layoutOverlay;
    this.mediaRouterButton = mediaRouterButton;
    this.mediaRouterButtonLandscape = mediaRouterButtonLandscape;
    this.progressBarLoading = progressBarLoading;
    this.recyclerView = recyclerView;
    this.sliderVolume = sliderVolume;
    this.spaceBottom24 = spaceBottom24;
    this.textCameraLicenseMessage = textCameraLicenseMessage;
    this.textChangeLayout = textChangeLayout;
    this.textFullScreen = textFullScreen;
    this.textFullScreenMode = textFullScreenMode;
    this.textHelp = textHelp;
    this.textLayout11 = textLayout11;
    this.textLayout22 = textLayout22;
    this.textNoCameraLicense = textNoCameraLicense;
    this.textRemoveDevice = textRemoveDevice;
    this.textScreenShot = textScreenShot;
    this.toolbar = toolbar;
    this.viewAddDevice = viewAddDevice;
    this.viewDivider = viewDivider;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no container to build layout params for the root
   * from its XML attributes, and nothing is attached.
   */
  @NonNull
  public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view while still letting parent supply
    // layout params for the root. The call then returns the layout's own root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_live_stream, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so callers
    // asking for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a lookup fails the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLiveStreamBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each lookup assigns id first and breaks out on null, which skips the return and falls
    // through to the throw below. Lookups run in this fixed order, so only the first missing view
    // is reported. For example, if divider_2 is absent, id equals R.id.divider_2 at the break and
    // the message names that resource.
    missingId: {
      id = R.id.button_upgrade_now;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type on assignment. A view with this ID but an unrelated class throws ClassCastException
      // instead of taking the missing-ID path.
      TextView buttonUpgradeNow = rootView.findViewById(id);
      if (buttonUpgradeNow == null) {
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

      id = R.id.image_louder;
      ImageView imageLouder = rootView.findViewById(id);
      if (imageLouder == null) {
        break missingId;
      }

      id = R.id.layout_add_device;
      View layoutAddDevice = rootView.findViewById(id);
      if (layoutAddDevice == null) {
        break missingId;
      }
      // The include's root is found and null-checked first, so the nested bind only ever receives
      // a non-null view.
      LayoutAddDeviceBinding binding_layoutAddDevice = LayoutAddDeviceBinding.bind(layoutAddDevice);

      id = R.id.layout_camera_license_not_assign;
      View layoutCameraLicenseNotAssign = rootView.findViewById(id);
      if (layoutCameraLicenseNotAssign == null) {
        break missingId;
      }
      LayoutCameraLicenseNotAssignBinding binding_layoutCameraLicenseNotAssign = LayoutCameraLicenseNotAssignBinding.bind(layoutCameraLicenseNotAssign);

      id = R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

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
      // Same pattern as the other includes: the constructor stores the nested binding, not the raw
      // View found here.
      LayoutGetCameraLicenseBinding binding_layoutGetCameraLicense = LayoutGetCameraLicenseBinding.bind(layoutGetCameraLicense);

      id = R.id.layout_landscape_show_ui;
      LinearLayout layoutLandscapeShowUi = rootView.findViewById(id);
      if (layoutLandscapeShowUi == null) {
        break missingId;
      }

      id = R.id.layout_live_stream;
      FrameLayout layoutLiveStream = rootView.findViewById(id);
      if (layoutLiveStream == null) {
        break missingId;
      }

      id = R.id.layout_overlay;
      FrameLayout layoutOverlay = rootView.findViewById(id);
      if (layoutOverlay == null) {
        break missingId;
      }

      id = R.id.media_router_button;
      MediaRouteButton mediaRouterButton = rootView.findViewById(id);
      if (mediaRouterButton == null) {
        break missingId;
      }

      id = R.id.media_router_button_landscape;
      MediaRouteButton mediaRouterButtonLandscape = rootView.findViewById(id);
      if (mediaRouterButtonLandscape == null) {
        break missingId;
      }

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

      // R.id.toolbar is the same app-wide constant FragmentLoginCodeBinding looks up; which view
      // is found depends only on the tree under rootView.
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

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout. Calling bind on any other
      // view type throws ClassCastException here, after every child lookup has already passed.
      return new FragmentLiveStreamBinding((CoordinatorLayout) rootView, buttonUpgradeNow, divider2,
          groupControl, groupNoCameraLicense, imageChangLayout, imageLouder, binding_layoutAddDevice,
          binding_layoutCameraLicenseNotAssign, layoutContent, layoutControl,
          binding_layoutControlLandscape, binding_layoutGetCameraLicense, layoutLandscapeShowUi,
          layoutLiveStream, layoutOverlay, mediaRouterButton, mediaRouterButtonLandscape,
          progressBarLoading, recyclerView, sliderVolume, spaceBottom24, textCameraLicenseMessage,
          textChangeLayout, textFullScreen, textFullScreenMode, textHelp, textLayout11,
          textLayout22, textNoCameraLicense, textRemoveDevice, textScreenShot, toolbar,
          viewAddDevice, viewDivider);
    }
    // Reached only through a break. getResourceName turns the stored int into its
    // package:type/entry name for the message, and throws Resources.NotFoundException itself for
    // an ID the resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind; callers that
    // catch only other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
