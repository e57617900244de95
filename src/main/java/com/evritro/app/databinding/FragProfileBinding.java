/*
 * Inflates R.layout.frag_profile and binds twenty-three of its views (image views, a card, text
 * views, LinearLayout and TextView groups, a progress bar, a tab layout and a pager) to final
 * public fields. Either inflate overload ends in bind, which runs the lookups in a fixed order and
 * stops at the first ID it cannot find, throwing with that ID's resource name. Only when every
 * lookup succeeds does bind call the private constructor, so each field of a built instance refers
 * to a found view. The binding sets no listeners and links no views together; that is left to its
 * users.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * Field order, constructor parameter order and lookup order in bind all match; changing an ID in
 * the layout means keeping the field, the parameter, the lookup and the final constructor call in
 * step.
 */
public final class FragProfileBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind casts the given root to LinearLayout, so a root of another
     * type fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final ImageView chatIv;

    @NonNull
    public final ImageView optionsIv;

    @NonNull
    public final ImageView ticketIv;

    /**
     * profile_picture_iv is looked up from the root, not from this card, so bind succeeds wherever
     * the picture sits below the root.
     */
    @NonNull
    public final MaterialCardView profileCard;

    @NonNull
    public final ImageView profilePictureIv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView userNameTv;

    @NonNull
    public final TextView descriptionTv;

    @NonNull
    public final TextView siteLinkTv;

    @NonNull
    public final ImageView instagramIv;

    @NonNull
    public final ImageView tiktokIv;

    @NonNull
    public final TextView followTv;

    @NonNull
    public final TextView blockTv;

    /**
     * Each of the three LinearLayout fields is bound separately from the TextView beside it, and
     * nothing here checks that one contains the other.
     */
    @NonNull
    public final LinearLayout coAuthorsLayout;

    @NonNull
    public final TextView coAuthorsTv;

    @NonNull
    public final LinearLayout followersLayout;

    @NonNull
    public final TextView followersTv;

    @NonNull
    public final LinearLayout followingLayout;

    @NonNull
    public final TextView followingTv;

    /**
     * Held like any other view; the binding itself never changes its visibility.
     */
    @NonNull
    public final ProgressBar loadingView;

    /**
     * The tab layout and the pager below are stored side by side but not linked; connecting them,
     * for example with TabLayoutMediator, is up to the caller.
     */
    @NonNull
    public final TabLayout postsCategoryTl;

    @NonNull
    public final ViewPager2 postsVp;

    /**
     * Private, with twenty-four parameters in a fixed order; swapping two arguments of the same
     * type, such as two TextViews, still compiles and silently swaps the fields, so bind's call
     * must follow this list exactly.
     */
    private FragProfileBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView backIv,
            @NonNull ImageView chatIv,
            @NonNull ImageView optionsIv,
            @NonNull ImageView ticketIv,
            @NonNull MaterialCardView profileCard,
            @NonNull ImageView profilePictureIv,
            @NonNull TextView nameTv,
            @NonNull TextView userNameTv,
            @NonNull TextView descriptionTv,
            @NonNull TextView siteLinkTv,
            @NonNull ImageView instagramIv,
            @NonNull ImageView tiktokIv,
            @NonNull TextView followTv,
            @NonNull TextView blockTv,
            @NonNull LinearLayout coAuthorsLayout,
            @NonNull TextView coAuthorsTv,
            @NonNull LinearLayout followersLayout,
            @NonNull TextView followersTv,
            @NonNull LinearLayout followingLayout,
            @NonNull TextView followingTv,
            @NonNull ProgressBar loadingView,
            @NonNull TabLayout postsCategoryTl,
            @NonNull ViewPager2 postsVp) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.chatIv = chatIv;
        this.optionsIv = optionsIv;
        this.ticketIv = ticketIv;
        this.profileCard = profileCard;
        this.profilePictureIv = profilePictureIv;
        this.nameTv = nameTv;
        this.userNameTv = userNameTv;
        this.descriptionTv = descriptionTv;
        this.siteLinkTv = siteLinkTv;
        this.instagramIv = instagramIv;
        this.tiktokIv = tiktokIv;
        this.followTv = followTv;
        this.blockTv = blockTv;
        this.coAuthorsLayout = coAuthorsLayout;
        this.coAuthorsTv = coAuthorsTv;
        this.followersLayout = followersLayout;
        this.followersTv = followersTv;
        this.followingLayout = followingLayout;
        this.followingTv = followingTv;
        this.loadingView = loadingView;
        this.postsCategoryTl = postsCategoryTl;
        this.postsVp = postsVp;
    }

    /**
     * Returns the root narrowed to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's XML layout_ attributes are not applied until some parent adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lets the inflater build the root's layout params, while false leaves attaching to
        // the addView call below.
        View root = inflater.inflate(R.layout.frag_profile, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragProfileBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so it still holds the failing ID after a break.
        int id;
        missingId: {

            // Lookups stop at the first miss; if both back_iv and posts_vp were absent, the error
            // names back_iv and the other twenty-two lookups never run.
            id = R.id.back_iv;
            // findChildViewById returns null for an absent ID; a view of another class under the
            // ID fails the typed assignment with a ClassCastException instead of the missing-view
            // error.
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.chat_iv;
            ImageView chatIv = ViewBindings.findChildViewById(rootView, id);
            if (chatIv == null) {
                break missingId;
            }

            id = R.id.options_iv;
            ImageView optionsIv = ViewBindings.findChildViewById(rootView, id);
            if (optionsIv == null) {
                break missingId;
            }

            id = R.id.ticket_iv;
            ImageView ticketIv = ViewBindings.findChildViewById(rootView, id);
            if (ticketIv == null) {
                break missingId;
            }

            // Fetched as a MaterialCardView, so a view of another card class under this ID fails
            // the assignment rather than reaching the null check.
            id = R.id.profile_card;
            MaterialCardView profileCard = ViewBindings.findChildViewById(rootView, id);
            if (profileCard == null) {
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

            id = R.id.user_name_tv;
            TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) {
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

            id = R.id.follow_tv;
            TextView followTv = ViewBindings.findChildViewById(rootView, id);
            if (followTv == null) {
                break missingId;
            }

            id = R.id.block_tv;
            TextView blockTv = ViewBindings.findChildViewById(rootView, id);
            if (blockTv == null) {
                break missingId;
            }

            // The three layout and text pairs from here on are each found directly from the root,
            // in layout-then-text order.
            id = R.id.co_authors_layout;
            LinearLayout coAuthorsLayout = ViewBindings.findChildViewById(rootView, id);
            if (coAuthorsLayout == null) {
                break missingId;
            }

            id = R.id.co_authors_tv;
            TextView coAuthorsTv = ViewBindings.findChildViewById(rootView, id);
            if (coAuthorsTv == null) {
                break missingId;
            }

            id = R.id.followers_layout;
            LinearLayout followersLayout = ViewBindings.findChildViewById(rootView, id);
            if (followersLayout == null) {
                break missingId;
            }

            id = R.id.followers_tv;
            TextView followersTv = ViewBindings.findChildViewById(rootView, id);
            if (followersTv == null) {
                break missingId;
            }

            id = R.id.following_layout;
            LinearLayout followingLayout = ViewBindings.findChildViewById(rootView, id);
            if (followingLayout == null) {
                break missingId;
            }

            id = R.id.following_tv;
            TextView followingTv = ViewBindings.findChildViewById(rootView, id);
            if (followingTv == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.posts_category_tl;
            TabLayout postsCategoryTl = ViewBindings.findChildViewById(rootView, id);
            if (postsCategoryTl == null) {
                break missingId;
            }

            // Last lookup; if only posts_vp is missing, all twenty-two earlier lookups have
            // already succeeded before the error is raised.
            id = R.id.posts_vp;
            ViewPager2 postsVp = ViewBindings.findChildViewById(rootView, id);
            if (postsVp == null) {
                break missingId;
            }

            // All twenty-three views were found; the root is cast to LinearLayout only now, so a
            // root of another type throws ClassCastException after every search.
            return new FragProfileBinding((LinearLayout) rootView, backIv, chatIv, optionsIv, ticketIv, profileCard, profilePictureIv, nameTv, userNameTv, descriptionTv, siteLinkTv, instagramIv, tiktokIv, followTv, blockTv, coAuthorsLayout, coAuthorsTv, followersLayout, followersTv, followingLayout, followingTv, loadingView, postsCategoryTl, postsVp);
        }
        // getResourceName turns the failed ID into its full package:type/entry name for the
        // message.
        String missingIdName = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps any partly bound instance from reaching
        // callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
