/*
 * Binds the frag_search_model_release layout: an ImageView, a TabLayout, a RecyclerView and an
 * EditText under a LinearLayout root. inflate creates the tree and passes it to bind. bind looks
 * the four views up in that order and either builds the binding or throws a NullPointerException
 * naming the first absent ID. All four views go to the superclass; only the EditText is kept again
 * here, as searchView.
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

import com.google.android.material.tabs.TabLayout;

public final class FragSearchModelReleaseBinding extends app.ui.binding.TabbedListBinding {
    /**
     * Constructor order is image, tabs, list, search field. Nothing here links the tabs to the
     * list contents.
     */
    public FragSearchModelReleaseBinding(@NonNull LinearLayout rootView, ImageView imageView, TabLayout tabLayout, RecyclerView recyclerView, EditText searchField) {
        super(imageView, tabLayout, recyclerView, searchField);
        this.rootView = rootView;
        // searchView is the same EditText given to the superclass as searchField.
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
    public static FragSearchModelReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragSearchModelReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_search_model_release, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated root whether or not it was attached, so the returned
        // binding is the same either way.
        return bind(root);
    }

    @NonNull
    public static FragSearchModelReleaseBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error path with the
        // offending id still set; the block's last statement returns, so control reaches the code
        // after it only through a break.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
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

            return new FragSearchModelReleaseBinding((LinearLayout) rootView, imageView, tabLayout, recyclerView, searchView);
        }
        // Reached only by a break, so id is never the ID of a view that was found.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
