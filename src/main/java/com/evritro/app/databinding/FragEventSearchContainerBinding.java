/*
 * Binds the frag_event_search_container layout, whose single required child is an ImageView with
 * ID image that is handed to the PreviewImageBinding superclass. bind throws a
 * NullPointerException naming that ID when the child is absent, and both inflate overloads go
 * through bind.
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
import androidx.viewbinding.ViewBinding;

/**
 * Holds a single preview image; the constructor stores it unchecked.
 */
public final class FragEventSearchContainerBinding extends app.ui.binding.PreviewImageBinding {

    public FragEventSearchContainerBinding(@NonNull LinearLayout rootView, 
        ImageView image) {
        // The image goes to the superclass; this class keeps only the root.
        super(image);
        this.rootView = rootView;
    }

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragEventSearchContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragEventSearchContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached separately, so bind always gets the layout root; passing
        // attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_event_search_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragEventSearchContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new FragEventSearchContainerBinding((LinearLayout) rootView, image);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
