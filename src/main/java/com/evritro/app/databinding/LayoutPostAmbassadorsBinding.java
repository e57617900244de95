/*
 * Binds layout_post_ambassadors: a LinearLayout root with an included profile-photo layout,
 * wrapped as a nested LayoutProfilePhotoBinding, and a text view. inflate builds the tree and
 * delegates to bind, which resolves the avatar first and the text second, stopping at the first id
 * it cannot find. The avatar's image view is reached through the nested holder's profilePhotoIv
 * field.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

/** The ambassadors who chose a post. */
public final class LayoutPostAmbassadorsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutProfilePhotoBinding postAmbassadorsAvatar;

    @NonNull
    public final TextView postAmbassadorsText;

    private LayoutPostAmbassadorsBinding(
            @NonNull LinearLayout rootView,
            @NonNull LayoutProfilePhotoBinding postAmbassadorsAvatar,
            @NonNull TextView postAmbassadorsText) {
        this.rootView = rootView;
        this.postAmbassadorsAvatar = postAmbassadorsAvatar;
        this.postAmbassadorsText = postAmbassadorsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPostAmbassadorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPostAmbassadorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_post_ambassadors, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPostAmbassadorsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {

            id = R.id.post_ambassadors_avatar;
            // This finds the root of the included layout, not the image itself; a plain View is
            // enough here because the nested bind does the typed lookup.
            View postAmbassadorsAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (postAmbassadorsAvatarView == null) {
                break missingId;
            }
            // The nested bind throws with its own id, profilePhotoIv, when the included layout
            // lacks that view, and this happens before post_ambassadors_text is checked.
            LayoutProfilePhotoBinding postAmbassadorsAvatar = LayoutProfilePhotoBinding.bind(postAmbassadorsAvatarView);

            id = R.id.post_ambassadors_text;
            TextView postAmbassadorsText = ViewBindings.findChildViewById(rootView, id);
            if (postAmbassadorsText == null) {
                break missingId;
            }

            return new LayoutPostAmbassadorsBinding((LinearLayout) rootView, postAmbassadorsAvatar, postAmbassadorsText);
        }
        // id still holds the last value tried, so a missing text view is reported as
        // post_ambassadors_text by its full resource name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
