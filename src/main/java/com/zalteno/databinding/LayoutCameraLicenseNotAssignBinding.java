/*
 * Binds the layout_camera_license_not_assign layout, a ConstraintLayout root with one ImageView
 * and three TextViews, to final fields so callers reach them without repeated lookups. The inflate
 * overloads create the view hierarchy and pass its root to bind, and bind can also be called on a
 * view inflated elsewhere. Construction happens only inside bind after every child lookup has
 * returned a view, which keeps the @NonNull contract on the fields.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;

public final class LayoutCameraLicenseNotAssignBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageLicense;

    @NonNull
    public final TextView textCameraLisenceAvailable;

    @NonNull
    public final TextView textLicense;

    @NonNull
    public final TextView textLicenseSub;

    private LayoutCameraLicenseNotAssignBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageLicense,
            @NonNull TextView textCameraLisenceAvailable,
            @NonNull TextView textLicense,
            @NonNull TextView textLicenseSub) {
        this.rootView = rootView;
        this.imageLicense = imageLicense;
        this.textCameraLisenceAvailable = textCameraLisenceAvailable;
        this.textLicense = textLicense;
        this.textLicenseSub = textLicenseSub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCameraLicenseNotAssignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCameraLicenseNotAssignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
        // needs for its cast and lookups; parent, when given, only shapes the layout params.
        View root = inflater.inflate(R.layout.layout_camera_license_not_assign, parent, false);
        if (attachToParent) {
            // Adding happens before bind, so if bind then throws, the inflated view is already
            // attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCameraLicenseNotAssignBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.image_license;
            // findViewById searches the root and its descendants, and the order of the checks
            // below decides which id is reported when several are missing.
            ImageView imageLicense = rootView.findViewById(id);
            if (imageLicense == null) {
                break missingId;
            }

            id = R.id.text_camera_lisence_available;
            TextView textCameraLisenceAvailable = rootView.findViewById(id);
            if (textCameraLisenceAvailable == null) {
                break missingId;
            }

            id = R.id.text_license;
            TextView textLicense = rootView.findViewById(id);
            if (textLicense == null) {
                break missingId;
            }

            id = R.id.text_license_sub;
            TextView textLicenseSub = rootView.findViewById(id);
            if (textLicenseSub == null) {
                break missingId;
            }

            // All four lookups succeeded; the root cast requires a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new LayoutCameraLicenseNotAssignBinding((ConstraintLayout) rootView, imageLicense,
                    textCameraLisenceAvailable, textLicense, textLicenseSub);
        }
        // For example, if only text_license is missing, the first two lookups succeed, id still
        // holds R.id.text_license when the block is left, and the message ends in id/text_license.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
