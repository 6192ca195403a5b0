/*
 * Pairs an ImageView and a TextView from the layout_device_name layout with its LinearLayout root
 * in one immutable holder. inflate creates the hierarchy, optionally adds it to a parent, and
 * passes the root to bind, which finds both children by id and throws if either is absent. bind
 * accepts any root view, so the same lookups also serve views inflated by other code.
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
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;

public final class LayoutDeviceNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageDevice;

    @NonNull
    public final TextView textDeviceName;

    private LayoutDeviceNameBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView imageDevice,
            @NonNull TextView textDeviceName) {
        this.rootView = rootView;
        this.imageDevice = imageDevice;
        this.textDeviceName = textDeviceName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the layout root that bind expects;
        // a non-null parent here only provides layout params.
        View root = inflater.inflate(R.layout.layout_device_name, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDeviceNameBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.image_device;
            ImageView imageDevice = rootView.findViewById(id);
            if (imageDevice == null) {
                break missingId;
            }

            // Checked second, so when both children are missing the error names image_device, not
            // text_device_name.
            id = R.id.text_device_name;
            TextView textDeviceName = rootView.findViewById(id);
            if (textDeviceName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new LayoutDeviceNameBinding((LinearLayout) rootView, imageDevice,
                    textDeviceName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
