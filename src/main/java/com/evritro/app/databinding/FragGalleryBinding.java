/*
 * Binds the frag_gallery layout, whose single required child is the RecyclerView with ID list,
 * which is passed to the RecyclerBinding superclass. Both inflate overloads end in bind, which
 * throws a NullPointerException naming the ID if the list is absent.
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
 * Holds a single list view; the constructor stores it unchecked.
 */
public final class FragGalleryBinding extends app.ui.binding.RecyclerBinding {

    public FragGalleryBinding(@NonNull FrameLayout rootView, 
        RecyclerView list) {
        super(list);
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
    public static FragGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps bind working on the layout root; passing
        // attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragGalleryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new FragGalleryBinding((FrameLayout) rootView, list);
        }
        // Reached only after the break, with id still set to R.id.list.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
