/*
 * Binds layout_participant_photo: a FrameLayout root holding two image views, found by id beneath
 * the root. It is used both on its own through inflate and as the nested holder that
 * LayoutParticipantFigureBinding.bind builds for its included photo layout, in which case that
 * included root must be a FrameLayout.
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

public final class LayoutParticipantPhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView profilePhotoIv;

    /**
     * Holds the view with id message_view1; getAddIconIv returns this same reference, so both
     * names lead to one view.
     */
    @NonNull
    public final ImageView messageView1;

    private LayoutParticipantPhotoBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView profilePhotoIv,
            @NonNull ImageView messageView1) {
        this.rootView = rootView;
        this.profilePhotoIv = profilePhotoIv;
        this.messageView1 = messageView1;
    }

    /** The add icon of an empty slot, as ParticipantsAdapter names it. */
    @NonNull
    public ImageView getAddIconIv() {
        // No lookup happens here; the view was resolved once in bind, and this accessor only
        // returns the stored field.
        return messageView1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutParticipantPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutParticipantPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_participant_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutParticipantPhotoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {

            id = R.id.profile_photo_iv;
            ImageView profilePhotoIv = ViewBindings.findChildViewById(rootView, id);
            if (profilePhotoIv == null) {
                break missingId;
            }

            id = R.id.message_view1;
            ImageView messageView1 = ViewBindings.findChildViewById(rootView, id);
            if (messageView1 == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a FrameLayout; any other root throws
            // ClassCastException even when both image views were found.
            return new LayoutParticipantPhotoBinding((FrameLayout) rootView, profilePhotoIv, messageView1);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
