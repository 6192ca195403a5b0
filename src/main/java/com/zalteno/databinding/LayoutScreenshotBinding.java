/*
 * Binds the layout_screenshot layout, a FrameLayout root with two ImageViews, a LinearLayout and
 * two TextViews, and exposes the root a second time as layoutScreenshot. inflate creates the tree
 * and hands its root to bind. bind resolves five children by id in field order, reuses the root
 * for layoutScreenshot, and constructs the holder only when every lookup succeeds; otherwise it
 * throws a NullPointerException that names the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;

public final class LayoutScreenshotBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageDevice;

    @NonNull
    public final ImageView imageStream;

    @NonNull
    public final LinearLayout layoutDeviceName;

    /**
     * Refers to the same FrameLayout instance as rootView, since bind takes it from the root
     * rather than from a lookup.
     */
    @NonNull
    public final FrameLayout layoutScreenshot;

    @NonNull
    public final TextView textDeviceName;

    @NonNull
    public final TextView textTime;

    private LayoutScreenshotBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView imageDevice,
            @NonNull ImageView imageStream,
            @NonNull LinearLayout layoutDeviceName,
            @NonNull FrameLayout layoutScreenshot,
            @NonNull TextView textDeviceName,
            @NonNull TextView textTime) {
        this.rootView = rootView;
        this.imageDevice = imageDevice;
        this.imageStream = imageStream;
        this.layoutDeviceName = layoutDeviceName;
        this.layoutScreenshot = layoutScreenshot;
        this.textDeviceName = textDeviceName;
        this.textTime = textTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutScreenshotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so bind gets the layout root itself; attachment, if
        // asked for, is done below.
        View root = inflater.inflate(R.layout.layout_screenshot, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutScreenshotBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.image_device;
            ImageView imageDevice = rootView.findViewById(id);
            if (imageDevice == null) {
                break missingId;
            }

            id = R.id.image_stream;
            ImageView imageStream = rootView.findViewById(id);
            if (imageStream == null) {
                break missingId;
            }

            id = R.id.layout_device_name;
            LinearLayout layoutDeviceName = rootView.findViewById(id);
            if (layoutDeviceName == null) {
                break missingId;
            }

            // No lookup here, so there is no id check; the root is cast directly, and a root that
            // is not a FrameLayout throws ClassCastException at this point, before
            // text_device_name and text_time are checked.
            FrameLayout layoutScreenshot = (FrameLayout) rootView;

            id = R.id.text_device_name;
            TextView textDeviceName = rootView.findViewById(id);
            if (textDeviceName == null) {
                break missingId;
            }

            id = R.id.text_time;
            TextView textTime = rootView.findViewById(id);
            if (textTime == null) {
                break missingId;
            }

            // All five lookups succeeded; rootView and layoutScreenshot are passed as the same
            // object.
            return new LayoutScreenshotBinding((FrameLayout) rootView, imageDevice, imageStream,
                    layoutDeviceName, layoutScreenshot, textDeviceName, textTime);
        }
        // For example, if text_time is the only missing view, the preceding checks pass, id holds
        // R.id.text_time, and the message ends in id/text_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
