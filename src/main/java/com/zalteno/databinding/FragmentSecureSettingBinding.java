/*
 * Binds the fragment_secure_setting layout, a LinearLayout root holding a toolbar, a container,
 * text views, two plain views and two included sections that share one binding class. Inflation
 * ends in bind, which resolves each required id in a fixed order and wraps the two include roots
 * in their own LayoutSecureMethodBinding objects. It then either constructs the binding or throws
 * with the name of the first absent id.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;

public final class FragmentSecureSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonTurnOff;

  /**
   * layoutEmail and layoutSms use the same binding class but come from different ids, so each
   * field controls its own copy of the section.
   */
  @NonNull
  public final LayoutSecureMethodBinding layoutEmail;

  @NonNull
  public final LinearLayout layoutSecureMethod;

  @NonNull
  public final LayoutSecureMethodBinding layoutSms;

  @NonNull
  public final View lineMethod;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewLine;

  private FragmentSecureSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonTurnOff, @NonNull LayoutSecureMethodBinding layoutEmail,
      @NonNull LinearLayout layoutSecureMethod, @NonNull LayoutSecureMethodBinding layoutSms,
      @NonNull View lineMethod, @NonNull TextView textMessage, @NonNull TextView textStatus,
      @NonNull Toolbar toolbar, @NonNull View viewLine) {
    this.rootView = rootView;
    this.buttonTurnOff = buttonTurnOff;
    this.layoutEmail = layoutEmail;
    this.layoutSecureMethod = layoutSecureMethod;
    this.layoutSms = layoutSms;
    this.lineMethod = lineMethod;
    this.textMessage = textMessage;
    this.textStatus = textStatus;
    this.toolbar = toolbar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecureSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, comes back for bind; the parent
    // only supplies layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_secure_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null, and id then holds that entry. For example, a tree lacking
   * layout_sms fails there, and line_method and later ids are not checked.
   */
  @NonNull
  public static FragmentSecureSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_turn_off;
      TextView buttonTurnOff = rootView.findViewById(id);
      if (buttonTurnOff == null) {
        break missingId;
      }

      id = R.id.layout_email;
      View layoutEmail = rootView.findViewById(id);
      if (layoutEmail == null) {
        break missingId;
      }
      // The found root is handed to the nested binding's bind only after the null check, and any
      // exception from that call leaves this method as is.
      LayoutSecureMethodBinding binding_layoutEmail = LayoutSecureMethodBinding.bind(layoutEmail);

      id = R.id.layout_secure_method;
      LinearLayout layoutSecureMethod = rootView.findViewById(id);
      if (layoutSecureMethod == null) {
        break missingId;
      }

      id = R.id.layout_sms;
      View layoutSms = rootView.findViewById(id);
      if (layoutSms == null) {
        break missingId;
      }
      LayoutSecureMethodBinding binding_layoutSms = LayoutSecureMethodBinding.bind(layoutSms);

      id = R.id.line_method;
      View lineMethod = rootView.findViewById(id);
      if (lineMethod == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The two nested bindings, not the raw views, go into the constructor, and the root is cast
      // to LinearLayout last, after all lookups.
      return new FragmentSecureSettingBinding((LinearLayout) rootView, buttonTurnOff,
          binding_layoutEmail, layoutSecureMethod, binding_layoutSms, lineMethod, textMessage,
          textStatus, toolbar, viewLine);
    }
    // Turns the failed id into its full resource name through the root's Resources so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
