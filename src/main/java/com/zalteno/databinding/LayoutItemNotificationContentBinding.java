/*
 * Binds the layout_item_notification_content layout, whose root is a single TextView with no
 * children to look up. bind only checks the view for null and casts it, so rootView and textView
 * end up as the same object.
 */
package com.zalteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteno.R;

import java.util.Objects;

public final class LayoutItemNotificationContentBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private LayoutItemNotificationContentBinding(@NonNull TextView rootView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemNotificationContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemNotificationContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_notification_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemNotificationContentBinding bind(@NonNull View rootView) {
        // Throws NullPointerException with the message rootView for a null view, before the cast.
        Objects.requireNonNull(rootView, "rootView");

        // The root itself is the text view; a view of another type fails this cast with
        // ClassCastException.
        TextView textView = (TextView) rootView;

        return new LayoutItemNotificationContentBinding((TextView) rootView, textView);
    }
}
