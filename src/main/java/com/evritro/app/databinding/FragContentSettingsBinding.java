/*
 * Inflates frag_content_settings and binds, under a LinearLayout root, two images and a nested
 * LayoutContentSwitchBinding made from the inner_binding view. bind looks up image_view,
 * secondary_image and inner_binding in that order and throws a NullPointerException naming the
 * first absent id. The images go to the ImagePairBinding superclass, which is given null as its
 * third argument, while the nested binding is held in innerBinding here.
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
 * Two image views plus a nested settings-row binding, all assigned once in constructor order.
 */
public final class FragContentSettingsBinding extends app.ui.binding.ImagePairBinding {
    /**
     * Built by LayoutContentSwitchBinding.bind from the inner_binding view; the public constructor
     * stores whatever it is given.
     */
    public final LayoutContentSwitchBinding innerBinding;

    public FragContentSettingsBinding(@NonNull LinearLayout rootView, ImageView imageView, ImageView imageView2, LayoutContentSwitchBinding settingsRowBinding) {
        super(imageView, imageView2, null);
        this.rootView = rootView;
        this.innerBinding = settingsRowBinding;
    }

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragContentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragContentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred to addView so that bind receives the layout root; parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.frag_content_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragContentSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is recorded before its lookup, so after a break id is the first one not
            // found; e.g. a missing secondary_image leaves R.id.secondary_image.
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.secondary_image;
            ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
            if (secondaryImage == null) {
                break missingId;
            }

            id = R.id.inner_binding;
            // The include's existence is checked before the nested bind runs, so a missing include
            // is reported under inner_binding's id.
            View innerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (innerBindingView == null) {
                break missingId;
            }
            LayoutContentSwitchBinding innerBinding = LayoutContentSwitchBinding.bind(innerBindingView);

            return new FragContentSettingsBinding((LinearLayout) rootView, imageView, secondaryImage, innerBinding);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
