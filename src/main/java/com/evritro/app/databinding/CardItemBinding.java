/*
 * Binds the card_item layout to typed references for the image, the notSafeContentTv text and the
 * progress bar. inflate builds the view tree, and bind resolves the three children under the
 * ConstraintLayout root in order, throwing if any is missing, so a constructed binding always has
 * all three non-null.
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

import com.evritro.app.R;

/** One photo cell of the tops lists. */
public final class CardItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mainIv;

    @NonNull
    public final TextView notSafeContentTv;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private: instances come only from bind, after every lookup has succeeded.
     */
    private CardItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView mainIv,
            @NonNull TextView notSafeContentTv,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.mainIv = mainIv;
        this.notSafeContentTv = notSafeContentTv;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent only supplies layout params; attachToParent then adds
        // the view, which needs a non-null parent.
        View root = inflater.inflate(R.layout.card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so the exception names the first missing view; e.g. a
        // layout lacking progressBar fails with progressBar's resource name.
        missingId: {

            id = R.id.mainIv;
            ImageView mainIv = ViewBindings.findChildViewById(rootView, id);
            if (mainIv == null) {
                break missingId;
            }

            id = R.id.not_safe_content_tv;
            TextView notSafeContentTv = ViewBindings.findChildViewById(rootView, id);
            if (notSafeContentTv == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if card_item's root is not a ConstraintLayout.
            return new CardItemBinding((ConstraintLayout) rootView, mainIv, notSafeContentTv, progressBar);
        }
        // Only reached by a break; getResourceName gives the package-qualified name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
