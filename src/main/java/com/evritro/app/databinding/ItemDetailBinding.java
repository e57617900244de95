/*
 * Binds the item_detail layout, a ConstraintLayout whose direct lookups return plain views and
 * whose four included sections are wrapped in their own binding types. bind walks the ids in a
 * fixed order, finding each section view first and handing it to that section's bind. The
 * reactions row is the exception: its four text views are found here and passed to the
 * ItemAmbassadorBinding constructor. The first missing id stops the walk and is reported by name;
 * otherwise a binding holding every found view and sub-binding is returned.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ItemAmbassadorBinding;

import com.evritro.app.R;

/**
 * One post as the post screen (SinglePostFrag) shows it, R.layout.item_detail. The feed's list item
 * is app.ui.binding.ItemDetailBinding.
 */
public final class ItemDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Sub-binding for the stats_section include, built by LayoutPostStatsBinding.bind, through
     * which callers reach that section's child views.
     */
    @NonNull
    public final LayoutPostStatsBinding statsSection;

    @NonNull
    public final ImageView mainIv;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LayoutPostOverlayBinding overlay;

    /**
     * The six rating icons are separate required ImageViews; bind fails if any of iconRating1d,
     * 1w, 1m, Art, Insp or Orig is absent.
     */
    @NonNull
    public final ImageView iconRating1d;

    @NonNull
    public final ImageView iconRating1w;

    @NonNull
    public final ImageView iconRating1m;

    @NonNull
    public final ImageView iconRatingArt;

    @NonNull
    public final ImageView iconRatingInsp;

    @NonNull
    public final ImageView iconRatingOrig;

    @NonNull
    public final LayoutPostControlsBinding mediaControls;

    /**
     * Built from the reactions_section view and its four reaction text views, not by a bind call
     * of its own.
     */
    @NonNull
    public final ItemAmbassadorBinding reactionsSection;

    @NonNull
    public final LayoutPostAmbassadorsBinding contentSection;

    @NonNull
    public final TextView titleText;

    /**
     * Private: only bind calls it, after all lookups have succeeded, so every field is non-null.
     */
    private ItemDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LayoutPostStatsBinding statsSection,
            @NonNull ImageView mainIv,
            @NonNull ProgressBar progressBar,
            @NonNull LayoutPostOverlayBinding overlay,
            @NonNull ImageView iconRating1d,
            @NonNull ImageView iconRating1w,
            @NonNull ImageView iconRating1m,
            @NonNull ImageView iconRatingArt,
            @NonNull ImageView iconRatingInsp,
            @NonNull ImageView iconRatingOrig,
            @NonNull LayoutPostControlsBinding mediaControls,
            @NonNull ItemAmbassadorBinding reactionsSection,
            @NonNull LayoutPostAmbassadorsBinding contentSection,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.statsSection = statsSection;
        this.mainIv = mainIv;
        this.progressBar = progressBar;
        this.overlay = overlay;
        this.iconRating1d = iconRating1d;
        this.iconRating1w = iconRating1w;
        this.iconRating1m = iconRating1m;
        this.iconRatingArt = iconRatingArt;
        this.iconRatingInsp = iconRatingInsp;
        this.iconRatingOrig = iconRatingOrig;
        this.mediaControls = mediaControls;
        this.reactionsSection = reactionsSection;
        this.contentSection = contentSection;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent for layout params but not attached. When attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single exit for failure: every break leaves id set to the
        // lookup that returned null.
        missingId: {

            id = R.id.stats_section;
            View statsSectionView = ViewBindings.findChildViewById(rootView, id);
            if (statsSectionView == null) {
                break missingId;
            }
            // Calls into the section's own bind, which may throw its own exception if a child
            // inside stats_section is missing, before any later id here is checked.
            LayoutPostStatsBinding statsSection = LayoutPostStatsBinding.bind(statsSectionView);

            id = R.id.mainIv;
            ImageView mainIv = ViewBindings.findChildViewById(rootView, id);
            if (mainIv == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.overlay;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }
            LayoutPostOverlayBinding overlay = LayoutPostOverlayBinding.bind(overlayView);

            id = R.id.iconRating1d;
            ImageView iconRating1d = ViewBindings.findChildViewById(rootView, id);
            if (iconRating1d == null) {
                break missingId;
            }

            id = R.id.iconRating1w;
            ImageView iconRating1w = ViewBindings.findChildViewById(rootView, id);
            if (iconRating1w == null) {
                break missingId;
            }

            id = R.id.iconRating1m;
            ImageView iconRating1m = ViewBindings.findChildViewById(rootView, id);
            if (iconRating1m == null) {
                break missingId;
            }

            id = R.id.iconRatingArt;
            ImageView iconRatingArt = ViewBindings.findChildViewById(rootView, id);
            if (iconRatingArt == null) {
                break missingId;
            }

            id = R.id.iconRatingInsp;
            ImageView iconRatingInsp = ViewBindings.findChildViewById(rootView, id);
            if (iconRatingInsp == null) {
                break missingId;
            }

            id = R.id.iconRatingOrig;
            ImageView iconRatingOrig = ViewBindings.findChildViewById(rootView, id);
            if (iconRatingOrig == null) {
                break missingId;
            }

            id = R.id.media_controls;
            View mediaControlsView = ViewBindings.findChildViewById(rootView, id);
            if (mediaControlsView == null) {
                break missingId;
            }
            LayoutPostControlsBinding mediaControls = LayoutPostControlsBinding.bind(mediaControlsView);

            // The reactions row is checked in two steps: first the container under rootView, then
            // its children, searched only inside that container.
            id = R.id.reactions_section;
            View reactionsSectionView = ViewBindings.findChildViewById(rootView, id);
            if (reactionsSectionView == null) {
                break missingId;
            }
            // id is reused for the nested lookups, so a missing reaction text view such as
            // reaction_like_tv is the one named in the exception.
            id = R.id.reaction_like_tv;
            TextView reactionLikeTv = ViewBindings.findChildViewById(reactionsSectionView, id);
            if (reactionLikeTv == null) {
                break missingId;
            }
            id = R.id.reaction_inspirational_tv;
            TextView reactionInspirationalTv = ViewBindings.findChildViewById(reactionsSectionView, id);
            if (reactionInspirationalTv == null) {
                break missingId;
            }
            id = R.id.reaction_artistic_tv;
            TextView reactionArtisticTv = ViewBindings.findChildViewById(reactionsSectionView, id);
            if (reactionArtisticTv == null) {
                break missingId;
            }
            id = R.id.reaction_original_tv;
            TextView reactionOriginalTv = ViewBindings.findChildViewById(reactionsSectionView, id);
            if (reactionOriginalTv == null) {
                break missingId;
            }
            // The reactions row is the binding ReactionClickListener takes.
            ItemAmbassadorBinding reactionsSection = new ItemAmbassadorBinding((ConstraintLayout) reactionsSectionView, reactionLikeTv, reactionInspirationalTv, reactionArtisticTv, reactionOriginalTv);

            // content_section is bound after the reactions row, so a missing reaction view is
            // reported even when content_section is also absent.
            id = R.id.content_section;
            View contentSectionView = ViewBindings.findChildViewById(rootView, id);
            if (contentSectionView == null) {
                break missingId;
            }
            LayoutPostAmbassadorsBinding contentSection = LayoutPostAmbassadorsBinding.bind(contentSectionView);

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast requires item_detail's top view to be a ConstraintLayout; any other
            // type throws ClassCastException.
            return new ItemDetailBinding((ConstraintLayout) rootView, statsSection, mainIv, progressBar, overlay, iconRating1d, iconRating1w, iconRating1m, iconRatingArt, iconRatingInsp, iconRatingOrig, mediaControls, reactionsSection, contentSection, titleText);
        }
        // getResourceName turns the failed id into its full name, for example ending in
        // id/titleText, and that name is concatenated into the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
