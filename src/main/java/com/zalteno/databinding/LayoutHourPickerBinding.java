/*
 * Holds the two NumberPicker widgets, from the com.shawnlin.numberpicker library, found in the
 * layout_hour_picker layout under its FrameLayout root. Callers inflate through either overload or
 * bind an existing view. bind finds picker_hour and then picker_minus and throws a
 * NullPointerException naming whichever is missing first, so a constructed instance has both
 * pickers.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shawnlin.numberpicker.NumberPicker;
import com.zalteno.R;

public final class LayoutHourPickerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NumberPicker pickerHour;

    @NonNull
    public final NumberPicker pickerMinus;

    private LayoutHourPickerBinding(
            @NonNull FrameLayout rootView,
            @NonNull NumberPicker pickerHour,
            @NonNull NumberPicker pickerMinus) {
        this.rootView = rootView;
        this.pickerHour = pickerHour;
        this.pickerMinus = pickerMinus;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHourPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHourPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the layout root itself reaches bind; parent, when non-null, only
        // provides layout params.
        View root = inflater.inflate(R.layout.layout_hour_picker, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHourPickerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.picker_hour;
            NumberPicker pickerHour = rootView.findViewById(id);
            if (pickerHour == null) {
                break missingId;
            }

            id = R.id.picker_minus;
            NumberPicker pickerMinus = rootView.findViewById(id);
            if (pickerMinus == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a FrameLayout.
            return new LayoutHourPickerBinding((FrameLayout) rootView, pickerHour, pickerMinus);
        }
        // With only picker_minus missing, id holds R.id.picker_minus here and the message names
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
