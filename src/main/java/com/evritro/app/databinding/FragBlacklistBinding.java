/*
 * Binds frag_blacklist. bind finds back_iv, recycler_view and search_et below the root, in that
 * order, and passes them to the constructor. The constructor forwards all three to
 * ImageSearchBarListBinding and also keeps the image and the text field as backIv and searchEt.
 * The first missing ID ends bind with a NullPointerException naming it.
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

public final class FragBlacklistBinding extends app.ui.binding.ImageSearchBarListBinding {
    /**
     * The fields match ImageSearchListBinding, but the two are separate types and cannot be used
     * interchangeably.
     */
    public FragBlacklistBinding(@NonNull LinearLayout rootView, ImageView imageView, RecyclerView recyclerView, EditText searchField) {
        // The superclass takes image, list and text field in that order, which is also the order
        // bind supplies them.
        super(imageView, recyclerView, searchField);
        this.rootView = rootView;
        // backIv and searchEt point to the same view objects the superclass receives; the list is
        // held only by the superclass.
        this.backIv = imageView;
        this.searchEt = searchField;
    }

    public final ImageView backIv;

    public final EditText searchEt;

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragBlacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation makes inflate return the layout root, which bind needs for its
        // LinearLayout cast.
        View root = inflater.inflate(R.layout.frag_blacklist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragBlacklistBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before each search so that a break leaves it on the view that was not
            // found.
            id = R.id.back_iv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_et;
            EditText searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root throws
            // ClassCastException.
            return new FragBlacklistBinding((LinearLayout) rootView, backIv, recyclerView, searchEt);
        }
        // Only a break reaches this line; the message names the first of back_iv, recycler_view
        // and search_et that was absent.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
