/*
 * View binding for R.layout.layout_social_header, whose root is a LinearLayout holding a title and
 * three image buttons. inflate builds the views and hands the root to bind. bind looks up each
 * child by id and returns a binding that holds them all, or throws an exception naming the first
 * id it could not find.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class LayoutSocialHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView googleButton;

    @NonNull
    public final ImageView appleButton;

    @NonNull
    public final ImageView facebookButton;

    private LayoutSocialHeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView title,
            @NonNull ImageView googleButton,
            @NonNull ImageView appleButton,
            @NonNull ImageView facebookButton) {
        this.rootView = rootView;
        this.title = title;
        this.googleButton = googleButton;
        this.appleButton = appleButton;
        this.facebookButton = facebookButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSocialHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSocialHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself. Passing parent only supplies layout
        // parameters, and addView below does the attaching when asked.
        View root = inflater.inflate(R.layout.layout_social_header, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSocialHeaderBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still names the view that was not
        // found.
        int id;
        missingId: {

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.google_button;
            ImageView googleButton = ViewBindings.findChildViewById(rootView, id);
            if (googleButton == null) {
                break missingId;
            }

            id = R.id.apple_button;
            ImageView appleButton = ViewBindings.findChildViewById(rootView, id);
            if (appleButton == null) {
                break missingId;
            }

            id = R.id.facebook_button;
            ImageView facebookButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookButton == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with any other root type throws
            // ClassCastException here.
            return new LayoutSocialHeaderBinding((LinearLayout) rootView, title, googleButton, appleButton, facebookButton);
        }
        // Reached only when a lookup breaks out of the block; getResourceName gives the missing id
        // in package:type/entry form for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
