/*
 * Holds typed references to the four child views of the layout_base_button layout under its
 * FrameLayout root. Callers either inflate the layout through one of the inflate overloads, which
 * hand the new view to bind, or pass an already inflated view straight to bind. bind looks up each
 * child by id and builds the holder only when all four are found; otherwise it throws before any
 * instance exists, so every public field is non-null on any constructed object.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;

public final class LayoutBaseButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final LinearLayout layoutButton;

    @NonNull
    public final ProgressBar progressBarLoading;

    @NonNull
    public final TextView textButtonText;

    private LayoutBaseButtonBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView imageIcon,
            @NonNull LinearLayout layoutButton,
            @NonNull ProgressBar progressBarLoading,
            @NonNull TextView textButtonText) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.layoutButton = layoutButton;
        this.progressBarLoading = progressBarLoading;
        this.textButtonText = textButtonText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBaseButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is inflated detached and gets no layout params derived from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBaseButtonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the call returns the inflated root itself rather
        // than parent, which is what bind needs; a non-null parent only supplies layout params,
        // and attaching is done by hand below.
        View root = inflater.inflate(R.layout.layout_base_button, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this call throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBaseButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.image_icon;
            ImageView imageIcon = rootView.findViewById(id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.layout_button;
            LinearLayout layoutButton = rootView.findViewById(id);
            if (layoutButton == null) {
                break missingId;
            }

            id = R.id.progress_bar_loading;
            ProgressBar progressBarLoading = rootView.findViewById(id);
            if (progressBarLoading == null) {
                break missingId;
            }

            id = R.id.text_button_text;
            TextView textButtonText = rootView.findViewById(id);
            if (textButtonText == null) {
                break missingId;
            }

            // Reaching this line means all four lookups succeeded; the cast requires the root
            // itself to be a FrameLayout and throws ClassCastException for any other view type.
            return new LayoutBaseButtonBinding((FrameLayout) rootView, imageIcon, layoutButton,
                    progressBarLoading, textButtonText);
        }
        // getResourceName turns the numeric id into a package:id/entry name, so a missing progress
        // bar gives a message ending in id/progress_bar_loading.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
