/*
 * Binds the layout_event_cover layout, a FrameLayout holding a profile photo ImageView and a cover
 * icon ImageView. inflate builds the tree and passes it to bind. bind finds profile_photo_iv, then
 * cover_icon_iv, and returns a binding with both, or throws naming whichever failed first.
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

public final class LayoutEventCoverBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView profilePhotoIv;

    @NonNull
    public final ImageView coverIconIv;

    private LayoutEventCoverBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView profilePhotoIv,
            @NonNull ImageView coverIconIv) {
        this.rootView = rootView;
        this.profilePhotoIv = profilePhotoIv;
        this.coverIconIv = coverIconIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEventCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEventCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params, then attached only by addView when asked,
        // which needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_event_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEventCoverBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order and stop at the first null, so with both views missing only
        // profile_photo_iv is named.
        missingId: {

            id = R.id.profile_photo_iv;
            ImageView profilePhotoIv = ViewBindings.findChildViewById(rootView, id);
            if (profilePhotoIv == null) {
                break missingId;
            }

            id = R.id.cover_icon_iv;
            ImageView coverIconIv = ViewBindings.findChildViewById(rootView, id);
            if (coverIconIv == null) {
                break missingId;
            }

            // rootView must be a FrameLayout; any other root type makes this cast throw
            // ClassCastException.
            return new LayoutEventCoverBinding((FrameLayout) rootView, profilePhotoIv, coverIconIv);
        }
        // id names the lookup that failed, and getResourceName gives its full resource name for
        // the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
