/*
 * Inflates R.layout.frag_photo_sessions_list, finds a RecyclerView and a SwipeRefreshLayout by ID,
 * and hands them to the app.ui.binding.SwipeListBinding parent, keeping only the FrameLayout root
 * in this class. bind looks the two up in order and, if either is absent, throws with the first
 * missing ID's resource name.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.evritro.app.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a list with its swipe-to-refresh container; the constructor stores both unchecked.
 */
public final class FragPhotoSessionsListBinding extends app.ui.binding.SwipeListBinding {

    /**
     * Public, so a caller can pass views that bind did not find, and no null checks run on that
     * path. Arguments reach super in the order list, then refresh container.
     */
    public FragPhotoSessionsListBinding(@NonNull FrameLayout rootView, 
        RecyclerView recyclerView,
        SwipeRefreshLayout swipeRefresh) {
        super(recyclerView, swipeRefresh);
        this.rootView = rootView;
    }

    /**
     * The only view held in this class; the two child views go to the parent constructor.
     */
    @NonNull
    private final FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragPhotoSessionsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragPhotoSessionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only gives the root its layout params; attaching is left to addView, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.frag_photo_sessions_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragPhotoSessionsListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Both lookups start at the root, so bind succeeds whether or not the list is nested
            // inside the refresh container.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // Runs only after both lookups succeed; the cast to FrameLayout fails if the layout's
            // root is another type.
            return new FragPhotoSessionsListBinding((FrameLayout) rootView, recyclerView, swipeRefresh);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
