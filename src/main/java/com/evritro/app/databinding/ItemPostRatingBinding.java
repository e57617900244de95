/*
 * Binds the item_post_rating layout: inflate builds the view tree under a ConstraintLayout root,
 * and bind looks up its children in a fixed order. The order is placeholders 0 through 5 first,
 * then the card, the main image and the progress bar. Any id that resolves to null ends the
 * lookups and raises a NullPointerException naming it. Otherwise the found views are stored in
 * final fields for the caller to fill.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

/** A profile gallery cell (R.layout.item_post_rating): the preview and six top-list icon slots. */
public final class ItemPostRatingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Placeholders are numbered from 0, and bind checks them in index order, so with 2 and 4 both
     * missing the error names iconRatingPlaceholder2.
     */
    @NonNull
    public final ImageView iconRatingPlaceholder0;

    @NonNull
    public final ImageView iconRatingPlaceholder1;

    @NonNull
    public final ImageView iconRatingPlaceholder2;

    @NonNull
    public final ImageView iconRatingPlaceholder3;

    @NonNull
    public final ImageView iconRatingPlaceholder4;

    @NonNull
    public final ImageView iconRatingPlaceholder5;

    /**
     * Preview image, shown together with progressBar; both are required, and a missing placeholder
     * is reported before either of them.
     */
    @NonNull
    public final ImageView mainIv;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Public, so code other than bind can construct one from views it already holds. The
     * annotations expect each argument to be non-null, but the constructor stores them without
     * checking.
     */
    public ItemPostRatingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconRatingPlaceholder0,
            @NonNull ImageView iconRatingPlaceholder1,
            @NonNull ImageView iconRatingPlaceholder2,
            @NonNull ImageView iconRatingPlaceholder3,
            @NonNull ImageView iconRatingPlaceholder4,
            @NonNull ImageView iconRatingPlaceholder5,
            @NonNull ImageView mainIv,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.iconRatingPlaceholder0 = iconRatingPlaceholder0;
        this.iconRatingPlaceholder1 = iconRatingPlaceholder1;
        this.iconRatingPlaceholder2 = iconRatingPlaceholder2;
        this.iconRatingPlaceholder3 = iconRatingPlaceholder3;
        this.iconRatingPlaceholder4 = iconRatingPlaceholder4;
        this.iconRatingPlaceholder5 = iconRatingPlaceholder5;
        this.mainIv = mainIv;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPostRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent so the root's layout params resolve, but never attaches inside the
        // inflater. attachToParent true appends the root with addView and then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_post_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPostRatingBinding bind(@NonNull View rootView) {
        int id;
        // break jumps to the code after this block with id still set to the lookup that failed;
        // the return inside is reached only when none fail.
        missingId: {

            id = R.id.iconRatingPlaceholder0;
            ImageView iconRatingPlaceholder0 = ViewBindings.findChildViewById(rootView, id);
            if (iconRatingPlaceholder0 == null) {
                break missingId;
            }

            id = R.id.iconRatingPlaceholder1;
            ImageView iconRatingPlaceholder1 = ViewBindings.findChildViewById(rootView, id);
            if (iconRatingPlaceholder1 == null) {
                break missingId;
            }

            id = R.id.iconRatingPlaceholder2;
            ImageView iconRatingPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
            if (iconRatingPlaceholder2 == null) {
                break missingId;
            }

            id = R.id.iconRatingPlaceholder3;
            ImageView iconRatingPlaceholder3 = ViewBindings.findChildViewById(rootView, id);
            if (iconRatingPlaceholder3 == null) {
                break missingId;
            }

            id = R.id.iconRatingPlaceholder4;
            ImageView iconRatingPlaceholder4 = ViewBindings.findChildViewById(rootView, id);
            if (iconRatingPlaceholder4 == null) {
                break missingId;
            }

            id = R.id.iconRatingPlaceholder5;
            ImageView iconRatingPlaceholder5 = ViewBindings.findChildViewById(rootView, id);
            if (iconRatingPlaceholder5 == null) {
                break missingId;
            }

            id = R.id.ratingCard;
            CardView ratingCard = ViewBindings.findChildViewById(rootView, id);
            if (ratingCard == null) {
                break missingId;
            }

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

            // The cast assumes the layout's top view is a ConstraintLayout; otherwise it throws
            // ClassCastException.
            return new ItemPostRatingBinding((ConstraintLayout) rootView, iconRatingPlaceholder0, iconRatingPlaceholder1, iconRatingPlaceholder2, iconRatingPlaceholder3, iconRatingPlaceholder4, iconRatingPlaceholder5, mainIv, progressBar);
        }
        // Turns the failed id into its resource name for the message, for example one ending in
        // id/progressBar.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
