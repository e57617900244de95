/*
 * Binds the frag_language_settings layout. bind finds the cover_image and close_button ImageViews
 * and the item_list RecyclerView, in that order. The constructor forwards all three to the
 * GalleryBinding superclass and keeps only the root itself. Both inflate overloads end in bind.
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

/**
 * Holds the cover image, the close button and the item list; the constructor stores the references
 * unchecked.
 */
public final class FragLanguageSettingsBinding extends app.ui.binding.GalleryBinding {

    public FragLanguageSettingsBinding(@NonNull LinearLayout rootView, 
        ImageView coverImage,
        ImageView closeButton,
        RecyclerView itemList) {
        // The arguments reach the superclass in the same order as the lookups; the two ImageViews
        // share a type, so only their position tells them apart.
        super(coverImage, closeButton, itemList);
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
    public static FragLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached separately, so bind gets the layout root; a null parent
        // with attachToParent set to true fails at addView.
        View root = inflater.inflate(R.layout.frag_language_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragLanguageSettingsBinding bind(@NonNull View rootView) {
        int id;
        // When several children are missing, only the first in lookup order is reported; for
        // example, cover_image is reported before item_list.
        missingId: {
            id = R.id.cover_image;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.item_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new FragLanguageSettingsBinding((LinearLayout) rootView, coverImage, closeButton, itemList);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
