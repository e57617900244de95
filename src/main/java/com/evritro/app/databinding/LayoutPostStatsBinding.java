/*
 * Binds layout_post_stats: a ConstraintLayout root holding two included profile-photo layouts,
 * each wrapped as a nested LayoutProfilePhotoBinding, plus a play image, three text views and a
 * LinearLayout section. inflate builds the tree and passes it to bind, which checks seven ids in
 * order beneath the root and binds each included layout as soon as its root is found. The first
 * absent id ends the sequence with an exception, so a holder is never built with a missing view.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

/** The head of a post: its stream, the stream's promoters and the photographer. */
public final class LayoutPostStatsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested holder for the stream_image include; its image is its profilePhotoIv field.
     */
    @NonNull
    public final LayoutProfilePhotoBinding streamImage;

    @NonNull
    public final ImageView mediaPlayButton;

    @NonNull
    public final TextView mediaTitle;

    @NonNull
    public final TextView streamId;

    /**
     * Typed as LinearLayout, so a view with id footer_section of another type fails the implicit
     * cast in bind with ClassCastException.
     */
    @NonNull
    public final LinearLayout footerSection;

    /**
     * Nested holder for the user_image include, bound the same way as streamImage.
     */
    @NonNull
    public final LayoutProfilePhotoBinding userImage;

    @NonNull
    public final TextView userTitle;

    private LayoutPostStatsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LayoutProfilePhotoBinding streamImage,
            @NonNull ImageView mediaPlayButton,
            @NonNull TextView mediaTitle,
            @NonNull TextView streamId,
            @NonNull LinearLayout footerSection,
            @NonNull LayoutProfilePhotoBinding userImage,
            @NonNull TextView userTitle) {
        this.rootView = rootView;
        this.streamImage = streamImage;
        this.mediaPlayButton = mediaPlayButton;
        this.mediaTitle = mediaTitle;
        this.streamId = streamId;
        this.footerSection = footerSection;
        this.userImage = userImage;
        this.userTitle = userTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPostStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPostStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_post_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPostStatsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {

            id = R.id.stream_image;
            View streamImageView = ViewBindings.findChildViewById(rootView, id);
            if (streamImageView == null) {
                break missingId;
            }
            // Binding the include right after its lookup means an include lacking profilePhotoIv
            // throws here, naming profilePhotoIv, before media_play_button is even checked.
            LayoutProfilePhotoBinding streamImage = LayoutProfilePhotoBinding.bind(streamImageView);

            id = R.id.media_play_button;
            ImageView mediaPlayButton = ViewBindings.findChildViewById(rootView, id);
            if (mediaPlayButton == null) {
                break missingId;
            }

            id = R.id.media_title;
            TextView mediaTitle = ViewBindings.findChildViewById(rootView, id);
            if (mediaTitle == null) {
                break missingId;
            }

            id = R.id.stream_id;
            TextView streamId = ViewBindings.findChildViewById(rootView, id);
            if (streamId == null) {
                break missingId;
            }

            id = R.id.footer_section;
            LinearLayout footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }

            id = R.id.user_image;
            View userImageView = ViewBindings.findChildViewById(rootView, id);
            if (userImageView == null) {
                break missingId;
            }
            // Same nested bind for the second include; a stream_image that bound without error
            // does not cover this one, since each include is checked on its own.
            LayoutProfilePhotoBinding userImage = LayoutProfilePhotoBinding.bind(userImageView);

            id = R.id.user_title;
            TextView userTitle = ViewBindings.findChildViewById(rootView, id);
            if (userTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, unlike the LinearLayout roots of the other
            // post layouts, so bind must be given this layout's own root.
            return new LayoutPostStatsBinding((ConstraintLayout) rootView, streamImage, mediaPlayButton, mediaTitle, streamId, footerSection, userImage, userTitle);
        }
        // If stream_id and user_title are both absent, id was set to stream_id when the break
        // happened, so only stream_id is reported.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
