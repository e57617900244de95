/*
 * Binds frag_ambassadors_selector. bind finds the included action_button view and wraps it with
 * ItemHeaderBinding.bind, then finds recycler_view and progress_bar. It builds the binding on the
 * LinearLayout root. The header binding, list and progress bar go to ProgressListBinding2, and the
 * header binding is also kept here as actionButton.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ItemHeaderBinding;
import com.evritro.app.R;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragAmbassadorsSelectorBinding extends app.ui.binding.ProgressListBinding2 {
    /**
     * The header binding, list and progress bar are kept as passed. Nothing here changes the
     * progress bar.
     */
    public FragAmbassadorsSelectorBinding(@NonNull LinearLayout rootView, ItemHeaderBinding content, RecyclerView recyclerView, ProgressBar progressBar) {
        // Arguments reach the superclass in the order header, list, progress bar, which bind must
        // match.
        super(content, recyclerView, progressBar);
        this.rootView = rootView;
        // actionButton and the superclass's first argument are the same ItemHeaderBinding object.
        this.actionButton = content;
    }

    public final ItemHeaderBinding actionButton;

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragAmbassadorsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragAmbassadorsSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself, which bind casts
        // to LinearLayout.
        View root = inflater.inflate(R.layout.frag_ambassadors_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragAmbassadorsSelectorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The included header is found as a plain View, because it is wrapped in its own
            // binding rather than used directly.
            id = R.id.action_button;
            View actionButtonView = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonView == null) {
                break missingId;
            }
            // The nested binding is created before the remaining lookups. If recycler_view or
            // progress_bar is then missing, the NullPointerException still follows and no binding
            // is returned.
            ItemHeaderBinding actionButton = ItemHeaderBinding.bind(actionButtonView);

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

            // The cast requires the layout root to be a LinearLayout; another root type throws
            // ClassCastException.
            return new FragAmbassadorsSelectorBinding((LinearLayout) rootView, actionButton, recyclerView, progressBar);
        }
        // Reached only by a break, so id names the first view that bind could not find.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
