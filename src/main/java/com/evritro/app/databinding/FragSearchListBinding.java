/*
 * Binds the frag_search_list layout, holding its LinearLayout root, a RecyclerView and a
 * TextInputEditText search field. inflate creates the view tree and calls bind, which finds the
 * list and then the input by ID and throws on the first one absent. The superclass gets both
 * children. This class keeps the input again as searchView and exposes the list through
 * getSearchRv.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Pairs a search input with a RecyclerView. Both references are final and set once.
 */
public final class FragSearchListBinding extends app.ui.binding.SearchListBinding {
    public final TextInputEditText searchView;

    public FragSearchListBinding(@NonNull LinearLayout rootView, RecyclerView recyclerView, TextInputEditText textInputEditText) {
        super(recyclerView, textInputEditText);
        this.rootView = rootView;
        this.searchView = textInputEditText;
    }

    @NonNull
    private final LinearLayout rootView;

    // The event search names the result list searchRv.
    @NonNull
    public RecyclerView getSearchRv() {
        // recyclerView is the superclass field filled by the constructor's super call, so this
        // returns the same list that bind found under R.id.recycler_view.
        return recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragSearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_search_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragSearchListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            // findChildViewById searches only below rootView, so an ID set on the root itself
            // would not match.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_view;
            TextInputEditText searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            return new FragSearchListBinding((LinearLayout) rootView, recyclerView, searchView);
        }
        // getResourceName yields a package:type/entry name; for example, when the input is missing
        // the message ends in id/search_view.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
