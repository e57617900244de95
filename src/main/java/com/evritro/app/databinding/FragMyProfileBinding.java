/*
 * Binds the user's profile screen layout, rooted in a LinearLayout. bind looks up, in order:
 * header icons, the profile picture, name and username texts, description and link texts, social
 * icons, the co-author, follower and following rows with their count texts, a progress bar, a tab
 * layout with its view pager, and an add-photo text. The constructor is private and runs only
 * after every lookup succeeds, so a binding made by bind holds no null view. Callers get an
 * instance from inflate, which builds the tree and then calls bind, or from bind on a view they
 * already have.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evritro.app.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding directly with no base class, so every bound view is a public final field
 * of this class.
 */
public final class FragMyProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView notificationsIv;

    @NonNull
    public final ImageView settingsBtn;

    @NonNull
    public final ImageView ticketIv;

    @NonNull
    public final ImageView profilePictureIv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView usernameTv;

    @NonNull
    public final TextView descriptionTv;

    @NonNull
    public final TextView siteLinkTv;

    @NonNull
    public final ImageView instagramIv;

    @NonNull
    public final ImageView tiktokIv;

    /**
     * The container for the co-author row. The number itself is in coAuthorsCountTv, which bind
     * looks up right after this one by its own id.
     */
    @NonNull
    public final LinearLayout coAuthorsLayout;

    @NonNull
    public final TextView coAuthorsCountTv;

    /**
     * Follows the same pattern as the co-author row: the container comes first, and
     * followersCountTv is found separately after it.
     */
    @NonNull
    public final LinearLayout followersLayout;

    @NonNull
    public final TextView followersCountTv;

    /**
     * Same row-and-count pattern, paired with followingCountTv.
     */
    @NonNull
    public final LinearLayout followingLayout;

    @NonNull
    public final TextView followingCountTv;

    @NonNull
    public final ProgressBar loadingPb;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Stored next to tabLayout, but this class does not link the two.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TextView addPhotoTv;

    /**
     * Private, so bind is its only caller, and bind passes only views it has already checked for
     * null.
     */
    private FragMyProfileBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView notificationsIv,
            @NonNull ImageView settingsBtn,
            @NonNull ImageView ticketIv,
            @NonNull ImageView profilePictureIv,
            @NonNull TextView nameTv,
            @NonNull TextView usernameTv,
            @NonNull TextView descriptionTv,
            @NonNull TextView siteLinkTv,
            @NonNull ImageView instagramIv,
            @NonNull ImageView tiktokIv,
            @NonNull LinearLayout coAuthorsLayout,
            @NonNull TextView coAuthorsCountTv,
            @NonNull LinearLayout followersLayout,
            @NonNull TextView followersCountTv,
            @NonNull LinearLayout followingLayout,
            @NonNull TextView followingCountTv,
            @NonNull ProgressBar loadingPb,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull TextView addPhotoTv) {
        // Plain assignments with no checks. The argument order in bind must match the parameter
        // order, because runs of same-typed parameters, such as the four ImageViews at the start,
        // would still compile if swapped.
        this.rootView = rootView;
        this.notificationsIv = notificationsIv;
        this.settingsBtn = settingsBtn;
        this.ticketIv = ticketIv;
        this.profilePictureIv = profilePictureIv;
        this.nameTv = nameTv;
        this.usernameTv = usernameTv;
        this.descriptionTv = descriptionTv;
        this.siteLinkTv = siteLinkTv;
        this.instagramIv = instagramIv;
        this.tiktokIv = tiktokIv;
        this.coAuthorsLayout = coAuthorsLayout;
        this.coAuthorsCountTv = coAuthorsCountTv;
        this.followersLayout = followersLayout;
        this.followersCountTv = followersCountTv;
        this.followingLayout = followingLayout;
        this.followingCountTv = followingCountTv;
        this.loadingPb = loadingPb;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.addPhotoTv = addPhotoTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to parent only when attachToParent is true. In
        // that case a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.frag_my_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMyProfileBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so a break leaves it holding the first id that was not
        // found. For example, if only loading_pb is missing, the seventeenth lookup breaks, and
        // the message ends in id/loading_pb.
        int id;
        missingId: {

            // The lookups run top to bottom, so when several ids are missing, the message names
            // whichever comes first here. notifications_iv is reported before settings_btn.
            id = R.id.notifications_iv;
            ImageView notificationsIv = ViewBindings.findChildViewById(rootView, id);
            if (notificationsIv == null) {
                break missingId;
            }

            id = R.id.settings_btn;
            ImageView settingsBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingsBtn == null) {
                break missingId;
            }

            id = R.id.ticket_iv;
            ImageView ticketIv = ViewBindings.findChildViewById(rootView, id);
            if (ticketIv == null) {
                break missingId;
            }

            id = R.id.profile_picture_iv;
            ImageView profilePictureIv = ViewBindings.findChildViewById(rootView, id);
            if (profilePictureIv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.username_tv;
            TextView usernameTv = ViewBindings.findChildViewById(rootView, id);
            if (usernameTv == null) {
                break missingId;
            }

            id = R.id.description_tv;
            TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }

            id = R.id.site_link_tv;
            TextView siteLinkTv = ViewBindings.findChildViewById(rootView, id);
            if (siteLinkTv == null) {
                break missingId;
            }

            id = R.id.instagram_iv;
            ImageView instagramIv = ViewBindings.findChildViewById(rootView, id);
            if (instagramIv == null) {
                break missingId;
            }

            id = R.id.tiktok_iv;
            ImageView tiktokIv = ViewBindings.findChildViewById(rootView, id);
            if (tiktokIv == null) {
                break missingId;
            }

            id = R.id.co_authors_layout;
            LinearLayout coAuthorsLayout = ViewBindings.findChildViewById(rootView, id);
            if (coAuthorsLayout == null) {
                break missingId;
            }

            id = R.id.co_authors_count_tv;
            TextView coAuthorsCountTv = ViewBindings.findChildViewById(rootView, id);
            if (coAuthorsCountTv == null) {
                break missingId;
            }

            id = R.id.followers_layout;
            LinearLayout followersLayout = ViewBindings.findChildViewById(rootView, id);
            if (followersLayout == null) {
                break missingId;
            }

            id = R.id.followers_count_tv;
            TextView followersCountTv = ViewBindings.findChildViewById(rootView, id);
            if (followersCountTv == null) {
                break missingId;
            }

            id = R.id.following_layout;
            LinearLayout followingLayout = ViewBindings.findChildViewById(rootView, id);
            if (followingLayout == null) {
                break missingId;
            }

            id = R.id.following_count_tv;
            TextView followingCountTv = ViewBindings.findChildViewById(rootView, id);
            if (followingCountTv == null) {
                break missingId;
            }

            id = R.id.loading_pb;
            ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
            if (loadingPb == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // R.id.view_pager is also looked up by the live-streams and media-source bindings. The
            // search here covers only the views under this root, so the shared id does not pick up
            // a pager from another screen.
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.add_photo_tv;
            TextView addPhotoTv = ViewBindings.findChildViewById(rootView, id);
            if (addPhotoTv == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; any other root type throws a ClassCastException.
            return new FragMyProfileBinding((LinearLayout) rootView, notificationsIv, settingsBtn, ticketIv, profilePictureIv, nameTv, usernameTv, descriptionTv, siteLinkTv, instagramIv, tiktokIv, coAuthorsLayout, coAuthorsCountTv, followersLayout, followersCountTv, followingLayout, followingCountTv, loadingPb, tabLayout, viewPager, addPhotoTv);
        }
        // getResourceName gives the full package:type/entry name of the missing id. That name
        // follows the fixed prefix in the exception message, which helps when many ids look alike.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
