/*
 * Binds the frag_event_details layout to typed fields: the event text views, the image buttons, a
 * swipe-refresh container, two nested bindings and a loading overlay. bind looks up twenty-two
 * required children in one fixed order and stops at the first absent one. Only after all are found
 * does it build the instance through the private constructor, so every field is non-null and
 * final. Both inflate overloads route through bind.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ItemHeaderBinding;
import com.evritro.app.R;

public final class FragEventDetailsBinding implements ViewBinding {
    /**
     * The root is a FrameLayout, so getRoot returns the same object that bind cast from its
     * argument.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ImageView imageBtnBack;

    @NonNull
    public final ImageView shareIv;

    @NonNull
    public final ImageView editIv;

    @NonNull
    public final ImageView streamWallpaperIv;

    @NonNull
    public final TextView eventTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView location;

    @NonNull
    public final TextView categoryName;

    @NonNull
    public final TextView access;

    /**
     * Nested binding for the promoted_by child; its inner views are reached through it, since this
     * class has no fields for them.
     */
    @NonNull
    public final LayoutPromotedByBinding promotedBy;

    @NonNull
    public final TextView announce;

    @NonNull
    public final TextView soldTitleTv;

    @NonNull
    public final TextView soldCountTv;

    @NonNull
    public final TextView warningTitleTv;

    @NonNull
    public final TextView warningDescriptionTv;

    @NonNull
    public final TextView warningDetailsTv;

    @NonNull
    public final TextView btnBuyTicket;

    /**
     * Built from the m_stream_action child with ItemHeaderBinding, the same binding type used for
     * action_button elsewhere in this package.
     */
    @NonNull
    public final ItemHeaderBinding mStreamAction;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * This child has the same type as the root, but it is looked up by ID like the rest, so it
     * must be a descendant, not the root itself.
     */
    @NonNull
    public final FrameLayout loadingOverScreen;

    /**
     * Private; it is reached only from bind after all twenty-two lookups succeed, and it takes the
     * views in the same order as the lookups.
     */
    private FragEventDetailsBinding(
            @NonNull FrameLayout rootView,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull ImageView imageBtnBack,
            @NonNull ImageView shareIv,
            @NonNull ImageView editIv,
            @NonNull ImageView streamWallpaperIv,
            @NonNull TextView eventTitle,
            @NonNull TextView tvTitle,
            @NonNull TextView date,
            @NonNull TextView location,
            @NonNull TextView categoryName,
            @NonNull TextView access,
            @NonNull LayoutPromotedByBinding promotedBy,
            @NonNull TextView announce,
            @NonNull TextView soldTitleTv,
            @NonNull TextView soldCountTv,
            @NonNull TextView warningTitleTv,
            @NonNull TextView warningDescriptionTv,
            @NonNull TextView warningDetailsTv,
            @NonNull TextView btnBuyTicket,
            @NonNull ItemHeaderBinding mStreamAction,
            @NonNull ProgressBar progressBar,
            @NonNull FrameLayout loadingOverScreen) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.imageBtnBack = imageBtnBack;
        this.shareIv = shareIv;
        this.editIv = editIv;
        this.streamWallpaperIv = streamWallpaperIv;
        this.eventTitle = eventTitle;
        this.tvTitle = tvTitle;
        this.date = date;
        this.location = location;
        this.categoryName = categoryName;
        this.access = access;
        this.promotedBy = promotedBy;
        this.announce = announce;
        this.soldTitleTv = soldTitleTv;
        this.soldCountTv = soldCountTv;
        this.warningTitleTv = warningTitleTv;
        this.warningDescriptionTv = warningDescriptionTv;
        this.warningDetailsTv = warningDetailsTv;
        this.btnBuyTicket = btnBuyTicket;
        this.mStreamAction = mStreamAction;
        this.progressBar = progressBar;
        this.loadingOverScreen = loadingOverScreen;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a tree with no parent, so the root's layout parameters from the XML are not applied.
     */
    @NonNull
    public static FragEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true requires a non-null parent.
     */
    @NonNull
    public static FragEventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of inflate so the returned view is always the layout root that
        // bind expects; the parent still supplies the layout parameters.
        View root = inflater.inflate(R.layout.frag_event_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragEventDetailsBinding bind(@NonNull View rootView) {
        int id;
        // A block with a single exit for failures: a break skips the return, and id still names
        // the lookup that came back null.
        missingId: {

            // findChildViewById searches below rootView, and each result is cast to the type of
            // its variable. A view of the wrong class under an expected ID therefore fails with a
            // ClassCastException instead of a break.
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.image_btn_back;
            ImageView imageBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBtnBack == null) {
                break missingId;
            }

            id = R.id.share_iv;
            ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
            if (shareIv == null) {
                break missingId;
            }

            id = R.id.edit_iv;
            ImageView editIv = ViewBindings.findChildViewById(rootView, id);
            if (editIv == null) {
                break missingId;
            }

            id = R.id.stream_wallpaper_iv;
            ImageView streamWallpaperIv = ViewBindings.findChildViewById(rootView, id);
            if (streamWallpaperIv == null) {
                break missingId;
            }

            id = R.id.event_title;
            TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
            if (eventTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Like every lookup, this one overwrites id before searching. For example, if date is
            // missing, the block is left here with id equal to R.id.date, and no later child is
            // searched.
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.location;
            TextView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = R.id.category_name;
            TextView categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }

            id = R.id.access;
            TextView access = ViewBindings.findChildViewById(rootView, id);
            if (access == null) {
                break missingId;
            }

            // For both nested bindings, the child is fetched as a plain View, and only its
            // presence is checked before it is handed to the nested bind.
            id = R.id.promoted_by;
            View promotedByView = ViewBindings.findChildViewById(rootView, id);
            if (promotedByView == null) {
                break missingId;
            }
            LayoutPromotedByBinding promotedBy = LayoutPromotedByBinding.bind(promotedByView);

            id = R.id.announce;
            TextView announce = ViewBindings.findChildViewById(rootView, id);
            if (announce == null) {
                break missingId;
            }

            id = R.id.sold_title_tv;
            TextView soldTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (soldTitleTv == null) {
                break missingId;
            }

            id = R.id.sold_count_tv;
            TextView soldCountTv = ViewBindings.findChildViewById(rootView, id);
            if (soldCountTv == null) {
                break missingId;
            }

            id = R.id.warning_title_tv;
            TextView warningTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (warningTitleTv == null) {
                break missingId;
            }

            id = R.id.warning_description_tv;
            TextView warningDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (warningDescriptionTv == null) {
                break missingId;
            }

            id = R.id.warning_details_tv;
            TextView warningDetailsTv = ViewBindings.findChildViewById(rootView, id);
            if (warningDetailsTv == null) {
                break missingId;
            }

            // The screen writes the promoters' names into this field and opens the promoters from it.
            id = R.id.promoters_tv;
            TextView btnBuyTicket = ViewBindings.findChildViewById(rootView, id);
            if (btnBuyTicket == null) {
                break missingId;
            }

            id = R.id.m_stream_action;
            View mStreamActionView = ViewBindings.findChildViewById(rootView, id);
            if (mStreamActionView == null) {
                break missingId;
            }
            ItemHeaderBinding mStreamAction = ItemHeaderBinding.bind(mStreamActionView);

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Checked last, so it is reported only when every earlier child is present.
            id = R.id.loading_over_screen;
            FrameLayout loadingOverScreen = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverScreen == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list. Many neighbours
            // share the TextView type, so a swap would still compile and wire the wrong view to a
            // field.
            return new FragEventDetailsBinding((FrameLayout) rootView, swipeRefresh, imageBtnBack, shareIv, editIv, streamWallpaperIv, eventTitle, tvTitle, date, location, categoryName, access, promotedBy, announce, soldTitleTv, soldCountTv, warningTitleTv, warningDescriptionTv, warningDetailsTv, btnBuyTicket, mStreamAction, progressBar, loadingOverScreen);
        }
        // Turns the failing numeric ID into its full resource name; for example, a missing
        // sold_count_tv is reported by that entry name with the package and type prefixed.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
