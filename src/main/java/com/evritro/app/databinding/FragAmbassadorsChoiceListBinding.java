/*
 * Binds frag_ambassadors_choice_list. inflate builds the view tree unattached and hands its root
 * to bind. bind finds image_view and then recycler_view below that root and passes both, with the
 * root, to the constructor. The image and the list go on to the ImageListBinding superclass, and
 * this class keeps only the root, which getRoot returns.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragAmbassadorsChoiceListBinding extends app.ui.binding.ImageListBinding {
    /**
     * Image and list only. Both references are stored as passed, unchecked.
     */
    public FragAmbassadorsChoiceListBinding(@NonNull LinearLayout rootView, ImageView imageView, RecyclerView recyclerView) {
        // No field here holds the image or the list; both go straight to the superclass
        // constructor.
        super(imageView, recyclerView);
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
    public static FragAmbassadorsChoiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragAmbassadorsChoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root rather than parent;
        // attaching is done separately just below.
        View root = inflater.inflate(R.layout.frag_ambassadors_choice_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragAmbassadorsChoiceListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before each search lets the code after the block report exactly which
            // view was absent.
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

            // The cast assumes the layout's root element is a LinearLayout; any other root type
            // throws ClassCastException here.
            return new FragAmbassadorsChoiceListBinding((LinearLayout) rootView, imageView, recyclerView);
        }
        // Only a break gets here, with id still holding the first ID that had no matching view.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
