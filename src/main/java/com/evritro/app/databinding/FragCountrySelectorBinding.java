/*
 * Inflates frag_country_selector and binds an image, a RecyclerView, a ProgressBar and a
 * TextInputEditText beneath a LinearLayout root, passing all four to the ProgressListBinding
 * superclass. Both inflate overloads end in bind. bind resolves image_view, recycler_view,
 * progress_bar and input_view in that order and throws a NullPointerException naming the first id
 * not found, so a binding is built only when all four exist.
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
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Image, list, progress bar and text input, stored in constructor argument order. Each reference
 * is final.
 */
public final class FragCountrySelectorBinding extends app.ui.binding.ProgressListBinding {

    public FragCountrySelectorBinding(@NonNull LinearLayout rootView, ImageView imageView, RecyclerView recyclerView, ProgressBar progressBar, TextInputEditText textInputEditText) {
        super(imageView, recyclerView, progressBar, textInputEditText);
        this.rootView = rootView;
    }

    /**
     * Kept here for getRoot; the superclass receives only the four child views.
     */
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragCountrySelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragCountrySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root for bind; the addView call
        // afterwards needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.frag_country_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragCountrySelectorBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being sought; e.g. if image_view and recycler_view exist but
        // progress_bar does not, the break leaves id at R.id.progress_bar and the message names
        // it.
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

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.input_view;
            TextInputEditText inputView = ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose root is another type fails here
            // with a ClassCastException rather than with the missing-view error.
            return new FragCountrySelectorBinding((LinearLayout) rootView, imageView, recyclerView, progressBar, inputView);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
