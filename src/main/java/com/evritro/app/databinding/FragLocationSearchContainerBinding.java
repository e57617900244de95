/*
 * Binds the location-search container layout, rooted in a LinearLayout, by finding its one
 * required image view and passing it to the SingleImageBinding base class. The root is kept for
 * getRoot. Both inflate overloads end in bind, which throws a NullPointerException naming the
 * image id when that view is absent.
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
 * Holds a single image view; the constructor stores it unchecked.
 */
public final class FragLocationSearchContainerBinding extends app.ui.binding.SingleImageBinding {

    public FragLocationSearchContainerBinding(@NonNull LinearLayout rootView, 
        ImageView image) {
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
    public static FragLocationSearchContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragLocationSearchContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.frag_location_search_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragLocationSearchContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only lookup, so the only message bind can produce ends in id/image.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with a ClassCastException.
            return new FragLocationSearchContainerBinding((LinearLayout) rootView, image);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
