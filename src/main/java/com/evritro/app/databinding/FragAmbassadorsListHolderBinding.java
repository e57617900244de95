/*
 * Binds frag_ambassadors_list_holder. bind looks up back_btn_ib, recycler_view, progress_bar and
 * search_btn_ib in that order and stops at the first one that is absent. The constructor passes
 * all four views to ImageProgressListBinding. It also keeps the two image views in backBtnIb and
 * searchBtnIb, so each is reachable both through the superclass and through this class.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.evritro.app.R;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragAmbassadorsListHolderBinding extends app.ui.binding.ImageProgressListBinding {
    /**
     * Two ImageViews are passed: imageView is the first argument and badgeImageView the last, so
     * swapping them still compiles.
     */
    public FragAmbassadorsListHolderBinding(@NonNull LinearLayout rootView, ImageView imageView, RecyclerView recyclerView, ProgressBar progressBar, ImageView badgeImageView) {
        // The superclass receives the views in the order image, list, progress, badge; this order
        // must match the order bind passes its arguments.
        super(imageView, recyclerView, progressBar, badgeImageView);
        this.rootView = rootView;
        // backBtnIb is the same ImageView the superclass gets first, and searchBtnIb is the same
        // one it gets fourth.
        this.backBtnIb = imageView;
        this.searchBtnIb = badgeImageView;
    }

    public final ImageView backBtnIb;

    public final ImageView searchBtnIb;

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragAmbassadorsListHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragAmbassadorsListHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached guarantees bind gets the layout root, not parent, before any
        // optional addView.
        View root = inflater.inflate(R.layout.frag_ambassadors_list_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragAmbassadorsListHolderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order decides which ID the error names: if back_btn_ib and progress_bar are
            // both absent, the message names back_btn_ib.
            id = R.id.back_btn_ib;
            ImageView backBtnIb = ViewBindings.findChildViewById(rootView, id);
            if (backBtnIb == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.search_btn_ib;
            ImageView searchBtnIb = ViewBindings.findChildViewById(rootView, id);
            if (searchBtnIb == null) {
                break missingId;
            }

            // The argument position carries the mapping: back_btn_ib goes in as imageView and
            // search_btn_ib as badgeImageView.
            return new FragAmbassadorsListHolderBinding((LinearLayout) rootView, backBtnIb, recyclerView, progressBar, searchBtnIb);
        }
        // id still holds the ID whose lookup returned null when control leaves the labelled block.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
