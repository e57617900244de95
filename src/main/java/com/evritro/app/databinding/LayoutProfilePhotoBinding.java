/*
 * Binds layout_profile_photo: a FrameLayout root with one image view, id profilePhotoIv. Besides
 * being inflated on its own, bind is called by LayoutPostAmbassadorsBinding and
 * LayoutPostStatsBinding on the roots of included copies of this layout, so those included roots
 * must be FrameLayouts too.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class LayoutProfilePhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView profilePhotoIv;

    private LayoutProfilePhotoBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView profilePhotoIv) {
        this.rootView = rootView;
        this.profilePhotoIv = profilePhotoIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfilePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_profile_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfilePhotoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {

            // The search runs over the root's children, so the image view must be a descendant of
            // the root, not the root itself.
            id = R.id.profilePhotoIv;
            ImageView profilePhotoIv = ViewBindings.findChildViewById(rootView, id);
            if (profilePhotoIv == null) {
                break missingId;
            }

            // When called from an outer bind, this cast is where a non-FrameLayout include root
            // fails, with ClassCastException instead of the missing-view message.
            return new LayoutProfilePhotoBinding((FrameLayout) rootView, profilePhotoIv);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
