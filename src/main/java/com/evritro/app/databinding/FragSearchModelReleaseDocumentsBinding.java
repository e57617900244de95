/*
 * Binds the frag_search_model_release_documents layout, holding an ImageView, a RecyclerView and
 * an EditText under a LinearLayout root. inflate creates the views, and bind resolves them by ID
 * in the order image, list, search field, throwing on the first that is absent. The three views go
 * to the superclass, and the EditText is kept once more as searchView.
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

import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragSearchModelReleaseDocumentsBinding extends app.ui.binding.ImageSearchListBinding {
    /**
     * The fields mirror ImageSearchBarListBinding. No lookup or null check runs; the views are
     * stored as passed.
     */
    public FragSearchModelReleaseDocumentsBinding(@NonNull LinearLayout rootView, ImageView imageView, RecyclerView recyclerView, EditText searchField) {
        super(imageView, recyclerView, searchField);
        this.rootView = rootView;
        // searchField and searchView refer to one EditText instance.
        this.searchView = searchField;
    }

    public final EditText searchView;

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragSearchModelReleaseDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is detached and gets no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragSearchModelReleaseDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_search_model_release_documents, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent throws NullPointerException at this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragSearchModelReleaseDocumentsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first miss, so with both recycler_view and search_view absent only
        // recycler_view is reported.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_view;
            EditText searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            // The cast to LinearLayout requires the inflated root to be one; a different root type
            // fails here with ClassCastException.
            return new FragSearchModelReleaseDocumentsBinding((LinearLayout) rootView, imageView, recyclerView, searchView);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
