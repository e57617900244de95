/*
 * Binds layout_post_controls, a LinearLayout row of six image views and two text views. inflate
 * builds the tree from the layout and passes its root to bind, which resolves all eight ids in
 * order beneath the root and only then constructs the holder, so a caller gets either every view
 * or an exception. Each field is final and set once; the holder keeps no other state and does no
 * work with the views.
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

/** The action bar under a post photo. */
public final class LayoutPostControlsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView reactionButton;

    @NonNull
    public final TextView emotionsCount;

    @NonNull
    public final ImageView commentsButton;

    @NonNull
    public final TextView commentsCount;

    @NonNull
    public final ImageView shareButton;

    @NonNull
    public final ImageView ambassadorChoiceIv;

    @NonNull
    public final ImageView favoriteIcon;

    @NonNull
    public final ImageView moreButton;

    private LayoutPostControlsBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView reactionButton,
            @NonNull TextView emotionsCount,
            @NonNull ImageView commentsButton,
            @NonNull TextView commentsCount,
            @NonNull ImageView shareButton,
            @NonNull ImageView ambassadorChoiceIv,
            @NonNull ImageView favoriteIcon,
            @NonNull ImageView moreButton) {
        this.rootView = rootView;
        this.reactionButton = reactionButton;
        this.emotionsCount = emotionsCount;
        this.commentsButton = commentsButton;
        this.commentsCount = commentsCount;
        this.shareButton = shareButton;
        this.ambassadorChoiceIv = ambassadorChoiceIv;
        this.favoriteIcon = favoriteIcon;
        this.moreButton = moreButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPostControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPostControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given but attach false, the parent still supplies layout params during
        // inflation; the root is attached only by the explicit addView below.
        View root = inflater.inflate(R.layout.layout_post_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPostControlsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {

            id = R.id.reaction_button;
            // Lookups run in the order of the fields, so the first absent id among the eight is
            // the one reported; for example, if emotions_count and more_button are both missing,
            // only emotions_count is named.
            ImageView reactionButton = ViewBindings.findChildViewById(rootView, id);
            if (reactionButton == null) {
                break missingId;
            }

            id = R.id.emotions_count;
            // A view with this id that is not a TextView fails the implicit cast on assignment
            // with ClassCastException, not the null check below.
            TextView emotionsCount = ViewBindings.findChildViewById(rootView, id);
            if (emotionsCount == null) {
                break missingId;
            }

            id = R.id.comments_button;
            ImageView commentsButton = ViewBindings.findChildViewById(rootView, id);
            if (commentsButton == null) {
                break missingId;
            }

            id = R.id.comments_count;
            TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
            if (commentsCount == null) {
                break missingId;
            }

            id = R.id.share_button;
            ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.ambassador_choice_iv;
            ImageView ambassadorChoiceIv = ViewBindings.findChildViewById(rootView, id);
            if (ambassadorChoiceIv == null) {
                break missingId;
            }

            id = R.id.favorite_icon;
            ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (favoriteIcon == null) {
                break missingId;
            }

            id = R.id.more_button;
            ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            // The constructor is private, so bind is the only place a holder is built, and it gets
            // here only after all eight checks passed.
            return new LayoutPostControlsBinding((LinearLayout) rootView, reactionButton, emotionsCount, commentsButton, commentsCount, shareButton, ambassadorChoiceIv, favoriteIcon, moreButton);
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
        // resources; otherwise the message carries the package:type/entry name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
