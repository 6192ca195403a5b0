/*
 * Wraps the layout_error layout, a LinearLayout holding an ImageView and a TextView, so callers
 * reach both children through final fields. The inflate overloads inflate the layout and route the
 * root to bind. bind resolves the two ids and constructs the holder only when both resolve;
 * otherwise it throws a NullPointerException naming the first id not found.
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

public final class LayoutErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewError;

    @NonNull
    public final TextView textError;

    private LayoutErrorBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView imageViewError,
            @NonNull TextView textError) {
        this.rootView = rootView;
        this.imageViewError = imageViewError;
        this.textError = textError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflated root, not parent, is passed to bind;
        // attachment, when requested, is done below.
        View root = inflater.inflate(R.layout.layout_error, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutErrorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.image_view_error;
            ImageView imageViewError = rootView.findViewById(id);
            if (imageViewError == null) {
                break missingId;
            }

            id = R.id.text_error;
            TextView textError = rootView.findViewById(id);
            if (textError == null) {
                break missingId;
            }

            // Both lookups succeeded; the root cast fails with ClassCastException for a root that
            // is not a LinearLayout.
            return new LayoutErrorBinding((LinearLayout) rootView, imageViewError, textError);
        }
        // If only text_error is missing, id holds R.id.text_error here and the message ends with
        // id/text_error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
