/*
 * Inflates the fragment_menu layout, or takes an already inflated root, and holds its
 * NestedScrollView root plus eleven child views as final typed fields: a toolbar, a profile
 * LinearLayout, a logout BaseButton, an ImageView and several TextViews. Both inflate overloads
 * end in bind, which looks up each child in a fixed order and reaches the private constructor only
 * when all eleven are found. Callers read the public fields directly and get the top view from
 * getRoot.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;
import com.zalteno.base.views.BaseButton;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that bind received, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BaseButton buttonLogout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final TextView textContactUs;

  @NonNull
  public final TextView textHelp;

  @NonNull
  public final TextView textHelpCenter;

  @NonNull
  public final TextView textNotificationSetting;

  @NonNull
  public final TextView textSecurityLogin;

  @NonNull
  public final TextView textSetting;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private FragmentMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull BaseButton buttonLogout, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutProfile, @NonNull TextView textContactUs,
      @NonNull TextView textHelp, @NonNull TextView textHelpCenter,
      @NonNull TextView textNotificationSetting, @NonNull TextView textSecurityLogin,
      @NonNull TextView textSetting, @NonNull TextView textUserName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonLogout = buttonLogout;
    this.imageView = imageView;
    this.layoutProfile = layoutProfile;
    this.textContactUs = textContactUs;
    this.textHelp = textHelp;
    this.textHelpCenter = textHelpCenter;
    this.textNotificationSetting = textNotificationSetting;
    this.textSecurityLogin = textSecurityLogin;
    this.textSetting = textSetting;
    this.textUserName = textUserName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to build params for, and
    // the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. attachToRoot stays false, so the addView below is
    // the only attach, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so when a check breaks out it already names the view that
      // was not found. For example, if text_help is absent, id equals R.id.text_help and the later
      // lookups are skipped.
      id = R.id.button_logout;
      BaseButton buttonLogout = rootView.findViewById(R.id.button_logout);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      LinearLayout layoutProfile = rootView.findViewById(R.id.layout_profile);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.text_contact_us;
      TextView textContactUs = rootView.findViewById(R.id.text_contact_us);
      if (textContactUs == null) {
        break missingId;
      }

      id = R.id.text_help;
      TextView textHelp = rootView.findViewById(R.id.text_help);
      if (textHelp == null) {
        break missingId;
      }

      id = R.id.text_help_center;
      TextView textHelpCenter = rootView.findViewById(R.id.text_help_center);
      if (textHelpCenter == null) {
        break missingId;
      }

      id = R.id.text_notification_setting;
      TextView textNotificationSetting = rootView.findViewById(R.id.text_notification_setting);
      if (textNotificationSetting == null) {
        break missingId;
      }

      id = R.id.text_security_login;
      TextView textSecurityLogin = rootView.findViewById(R.id.text_security_login);
      if (textSecurityLogin == null) {
        break missingId;
      }

      id = R.id.text_setting;
      TextView textSetting = rootView.findViewById(R.id.text_setting);
      if (textSetting == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = rootView.findViewById(R.id.text_user_name);
      if (textUserName == null) {
        break missingId;
      }

      // Toolbar is the last check; passing it means all eleven children were found.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments are
      // TextViews, so swapping two of them would still compile.
      return new FragmentMenuBinding((NestedScrollView) rootView, buttonLogout, imageView,
          layoutProfile, textContactUs, textHelp, textHelpCenter, textNotificationSetting,
          textSecurityLogin, textSetting, textUserName, toolbar);
    }
    // Reached only through a break. getResourceName turns the stored id into a full name of the
    // form package:id/text_help for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
