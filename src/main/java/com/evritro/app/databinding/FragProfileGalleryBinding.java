/*
 * Binds the frag_profile_gallery layout. inflate builds the view tree and passes it to bind, which
 * finds the one required RecyclerView under the root and hands it to the RecyclerListBinding
 * superclass. The FrameLayout root is kept here and returned by getRoot.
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
import androidx.viewbinding.ViewBinding;

/**
 * There is no bind method here; the RecyclerView is passed in directly.
 */
public final class FragProfileGalleryBinding extends app.ui.binding.RecyclerListBinding {
    /**
     * Only the list goes to the superclass. The root is held in this class so getRoot can return
     * it typed as FrameLayout.
     */
    public FragProfileGalleryBinding(@NonNull FrameLayout rootView, RecyclerView recyclerView) {
        super(recyclerView);
        this.rootView = rootView;
    }

    @NonNull
    private final FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragProfileGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is attached nowhere and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragProfileGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so attaching happens in one place below. If
        // attachToParent is true and parent is null, reaching parent.addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.frag_profile_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragProfileGalleryBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives failed lookups one exit. id is set before the search, so after a
        // break it still holds the ID that was not found.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // This cast requires the layout's root to be a FrameLayout. Any other root type throws
            // ClassCastException.
            return new FragProfileGalleryBinding((FrameLayout) rootView, recyclerView);
        }
        // getResourceName turns the numeric ID into its resource name, so the exception message
        // says which view is missing.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
