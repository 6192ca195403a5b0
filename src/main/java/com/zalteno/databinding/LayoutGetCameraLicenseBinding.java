/*
 * Binds the layout_get_camera_license layout: a ConstraintLayout root holding a BaseButton from
 * the app's own views package, an ImageView and two TextViews. The inflate overloads build the
 * view tree and pass its root to bind, which looks up each child in field order and constructs the
 * holder only after all four are found. A missing child ends bind with a NullPointerException
 * naming that child's resource id, so the public fields are non-null on any instance.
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
import com.zalteno.base.views.BaseButton;

public final class LayoutGetCameraLicenseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as BaseButton; bind's lookup casts whatever view carries button_camera_lisence to that
     * type, so a view of a different class there throws ClassCastException.
     */
    @NonNull
    public final BaseButton buttonCameraLisence;

    @NonNull
    public final ImageView imageLicense;

    @NonNull
    public final TextView textLicense;

    @NonNull
    public final TextView textLicenseSub;

    private LayoutGetCameraLicenseBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull BaseButton buttonCameraLisence,
            @NonNull ImageView imageLicense,
            @NonNull TextView textLicense,
            @NonNull TextView textLicenseSub) {
        this.rootView = rootView;
        this.buttonCameraLisence = buttonCameraLisence;
        this.imageLicense = imageLicense;
        this.textLicense = textLicense;
        this.textLicenseSub = textLicenseSub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGetCameraLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGetCameraLicenseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so bind gets the layout root; parent, if non-null, only
        // contributes layout params.
        View root = inflater.inflate(R.layout.layout_get_camera_license, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or NullPointerException is
            // thrown here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGetCameraLicenseBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.button_camera_lisence;
            BaseButton buttonCameraLisence = rootView.findViewById(id);
            if (buttonCameraLisence == null) {
                break missingId;
            }

            id = R.id.image_license;
            ImageView imageLicense = rootView.findViewById(id);
            if (imageLicense == null) {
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

            // All four lookups returned views; the root must be a ConstraintLayout or the cast
            // throws ClassCastException.
            return new LayoutGetCameraLicenseBinding((ConstraintLayout) rootView,
                    buttonCameraLisence, imageLicense, textLicense, textLicenseSub);
        }
        // For example, with button_camera_lisence and text_license both absent, the first check
        // already breaks, so only button_camera_lisence is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
