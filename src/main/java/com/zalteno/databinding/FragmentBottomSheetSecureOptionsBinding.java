/*
 * Binds the secure-options bottom sheet layout, whose LinearLayout root contains two text views
 * and an inner content LinearLayout. inflate inflates the layout detached, optionally attaches it,
 * then calls bind. bind looks up the three children in a fixed order and stops at the first absent
 * one. The returned object keeps final references, so callers read fields with no further
 * findViewById calls.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;

public final class FragmentBottomSheetSecureOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonChangePhoneNumber;

  @NonNull
  public final TextView buttonTurnOff;

  @NonNull
  public final LinearLayout layoutContent;

  private FragmentBottomSheetSecureOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonChangePhoneNumber, @NonNull TextView buttonTurnOff,
      @NonNull LinearLayout layoutContent) {
    this.rootView = rootView;
    this.buttonChangePhoneNumber = buttonChangePhoneNumber;
    this.buttonTurnOff = buttonTurnOff;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetSecureOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes get no parent to resolve against.
    // The caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetSecureOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_secure_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetSecureOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_change_phone_number;
      TextView buttonChangePhoneNumber = (TextView) rootView.findViewById(id);
      if (buttonChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.button_turn_off;
      TextView buttonTurnOff = (TextView) rootView.findViewById(id);
      if (buttonTurnOff == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants. A view with this ID but the wrong
      // class fails the cast with ClassCastException, not with the missing-ID NullPointerException
      // below.
      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout. Calling bind on any
      // other view type throws ClassCastException here, even after all children were found.
      return new FragmentBottomSheetSecureOptionsBinding((LinearLayout) rootView,
          buttonChangePhoneNumber, buttonTurnOff, layoutContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
