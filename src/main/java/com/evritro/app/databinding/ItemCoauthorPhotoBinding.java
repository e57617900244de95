/*
 * Holds the views of one item_coauthor_photo row under a LinearLayout root: a photographer label,
 * the photo, a promoters label, and add, accept and remove buttons. Either inflate overload
 * creates the tree and passes it to bind. bind looks up the six children in order and either
 * builds the binding or throws naming the first missing one. Callers then read the public fields
 * to fill in the row and hook up the buttons.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class ItemCoauthorPhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView photographerTv;

    @NonNull
    public final ImageView photoIv;

    @NonNull
    public final TextView promotersTv;

    @NonNull
    public final Button addBtn;

    @NonNull
    public final Button acceptBtn;

    @NonNull
    public final Button removeBtn;

    /**
     * Private, so instances come only from bind, after every child has been found non-null.
     */
    private ItemCoauthorPhotoBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView photographerTv,
            @NonNull ImageView photoIv,
            @NonNull TextView promotersTv,
            @NonNull Button addBtn,
            @NonNull Button acceptBtn,
            @NonNull Button removeBtn) {
        this.rootView = rootView;
        this.photographerTv = photographerTv;
        this.photoIv = photoIv;
        this.promotersTv = promotersTv;
        this.addBtn = addBtn;
        this.acceptBtn = acceptBtn;
        this.removeBtn = removeBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCoauthorPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCoauthorPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach false lets the parent's layout params apply to the
        // root. When attachToParent is true the root is appended with addView, so parent must not
        // be null then.
        View root = inflater.inflate(R.layout.item_coauthor_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCoauthorPhotoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id. The first null result breaks out of this block,
        // skipping the later lookups and the return.
        missingId: {

            id = R.id.photographer_tv;
            TextView photographerTv = ViewBindings.findChildViewById(rootView, id);
            if (photographerTv == null) {
                break missingId;
            }

            id = R.id.photo_iv;
            ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
            if (photoIv == null) {
                break missingId;
            }

            id = R.id.promoters_tv;
            TextView promotersTv = ViewBindings.findChildViewById(rootView, id);
            if (promotersTv == null) {
                break missingId;
            }

            id = R.id.add_btn;
            Button addBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBtn == null) {
                break missingId;
            }

            id = R.id.accept_btn;
            Button acceptBtn = ViewBindings.findChildViewById(rootView, id);
            if (acceptBtn == null) {
                break missingId;
            }

            id = R.id.remove_btn;
            Button removeBtn = ViewBindings.findChildViewById(rootView, id);
            if (removeBtn == null) {
                break missingId;
            }

            // The root cast needs the layout's top view to be a LinearLayout, else it throws
            // ClassCastException.
            return new ItemCoauthorPhotoBinding((LinearLayout) rootView, photographerTv, photoIv, promotersTv, addBtn, acceptBtn, removeBtn);
        }
        // If, say, add_btn is absent, id is still R.id.add_btn here, and the message ends with its
        // resource name, such as package:id/add_btn.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
