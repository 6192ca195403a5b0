/*
 * Exposes sixteen child views of the layout_control_landscape layout, held under a LinearLayout
 * root, as final fields: five ImageViews, two plain View dividers, two LinearLayout containers, an
 * AppCompatSeekBar with a time label, a Material Slider and four more TextViews. Both inflate
 * overloads end in bind, which fetches the children one at a time in field order and creates the
 * holder only after the last lookup succeeds. Any absent child aborts with a NullPointerException
 * naming its resource id, so no half-filled instance can be returned. The class keeps no state
 * beyond these references and the root returned by getRoot.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.zalteno.R;

public final class LayoutControlLandscapeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View, so callers get no subtype-specific methods; the same holds for
     * viewDivider.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageLouder;

    @NonNull
    public final ImageView imageMini;

    @NonNull
    public final ImageView imagePause;

    @NonNull
    public final ImageView imageRemove;

    @NonNull
    public final ImageView imageScreenshot;

    @NonNull
    public final LinearLayout layoutHideUi;

    @NonNull
    public final LinearLayout layoutSeekbar;

    /**
     * findViewById is generic, so the assignment in bind casts whatever view carries the seekbar
     * or slider_volume id; a view of another class there fails with ClassCastException rather than
     * the missing-id NullPointerException.
     */
    @NonNull
    public final AppCompatSeekBar seekbar;

    @NonNull
    public final Slider sliderVolume;

    @NonNull
    public final TextView textLayout11;

    @NonNull
    public final TextView textLayout22;

    @NonNull
    public final TextView textLayout33;

    @NonNull
    public final TextView textLayout44;

    @NonNull
    public final TextView textSeekbarTime;

    @NonNull
    public final View viewDivider;

    /**
     * Private so instances come only from bind, which passes a non-null view for every argument.
     */
    private LayoutControlLandscapeBinding(
            @NonNull LinearLayout rootView,
            @NonNull View divider,
            @NonNull ImageView imageLouder,
            @NonNull ImageView imageMini,
            @NonNull ImageView imagePause,
            @NonNull ImageView imageRemove,
            @NonNull ImageView imageScreenshot,
            @NonNull LinearLayout layoutHideUi,
            @NonNull LinearLayout layoutSeekbar,
            @NonNull AppCompatSeekBar seekbar,
            @NonNull Slider sliderVolume,
            @NonNull TextView textLayout11,
            @NonNull TextView textLayout22,
            @NonNull TextView textLayout33,
            @NonNull TextView textLayout44,
            @NonNull TextView textSeekbarTime,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.divider = divider;
        this.imageLouder = imageLouder;
        this.imageMini = imageMini;
        this.imagePause = imagePause;
        this.imageRemove = imageRemove;
        this.imageScreenshot = imageScreenshot;
        this.layoutHideUi = layoutHideUi;
        this.layoutSeekbar = layoutSeekbar;
        this.seekbar = seekbar;
        this.sliderVolume = sliderVolume;
        this.textLayout11 = textLayout11;
        this.textLayout22 = textLayout22;
        this.textLayout33 = textLayout33;
        this.textLayout44 = textLayout44;
        this.textSeekbarTime = textSeekbarTime;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutControlLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is inflated detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutControlLandscapeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so the returned view is the inflated root, not parent;
        // attaching is then done explicitly below when asked.
        View root = inflater.inflate(R.layout.layout_control_landscape, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; a null parent throws
            // NullPointerException here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutControlLandscapeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in the order of the constructor parameters and the first null one ends
            // the block, so only the earliest missing id in this order is reported even if later
            // ones are absent too.
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.image_louder;
            ImageView imageLouder = rootView.findViewById(id);
            if (imageLouder == null) {
                break missingId;
            }

            id = R.id.image_mini;
            ImageView imageMini = rootView.findViewById(id);
            if (imageMini == null) {
                break missingId;
            }

            id = R.id.image_pause;
            ImageView imagePause = rootView.findViewById(id);
            if (imagePause == null) {
                break missingId;
            }

            id = R.id.image_remove;
            ImageView imageRemove = rootView.findViewById(id);
            if (imageRemove == null) {
                break missingId;
            }

            id = R.id.image_screenshot;
            ImageView imageScreenshot = rootView.findViewById(id);
            if (imageScreenshot == null) {
                break missingId;
            }

            id = R.id.layout_hide_ui;
            LinearLayout layoutHideUi = rootView.findViewById(id);
            if (layoutHideUi == null) {
                break missingId;
            }

            id = R.id.layout_seekbar;
            LinearLayout layoutSeekbar = rootView.findViewById(id);
            if (layoutSeekbar == null) {
                break missingId;
            }

            id = R.id.seekbar;
            AppCompatSeekBar seekbar = rootView.findViewById(id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.slider_volume;
            Slider sliderVolume = rootView.findViewById(id);
            if (sliderVolume == null) {
                break missingId;
            }

            // The ids text_layout_1_1 through text_layout_4_4 feed the fields textLayout11 through
            // textLayout44 in matching order.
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

            id = R.id.text_layout_3_3;
            TextView textLayout33 = rootView.findViewById(id);
            if (textLayout33 == null) {
                break missingId;
            }

            id = R.id.text_layout_4_4;
            TextView textLayout44 = rootView.findViewById(id);
            if (textLayout44 == null) {
                break missingId;
            }

            id = R.id.text_seekbar_time;
            TextView textSeekbarTime = rootView.findViewById(id);
            if (textSeekbarTime == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }

            // All sixteen lookups returned views; the cast requires the root itself to be a
            // LinearLayout and throws ClassCastException otherwise.
            return new LayoutControlLandscapeBinding((LinearLayout) rootView, divider, imageLouder,
                    imageMini, imagePause, imageRemove, imageScreenshot, layoutHideUi, layoutSeekbar,
                    seekbar, sliderVolume, textLayout11, textLayout22, textLayout33, textLayout44,
                    textSeekbarTime, viewDivider);
        }
        // Worked case: with image_remove absent, divider, image_louder, image_mini and image_pause
        // are found, id is left holding R.id.image_remove, and getResourceName yields a
        // package:id/image_remove name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with absent
        // views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
