/*
 * Binds the layout_cover_row layout: a LinearLayout root with one required ImageView, cover_iv,
 * which bind finds and stores or else reports by name in a NullPointerException.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class LayoutCoverRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView coverIv;

    private LayoutCoverRowBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView coverIv) {
        this.rootView = rootView;
        this.coverIv = coverIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCoverRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCoverRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true the root is added with addView,
        // so parent must then be non-null. The one-argument inflate passes null and false.
        View root = inflater.inflate(R.layout.layout_cover_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCoverRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {

            id = R.id.cover_iv;
            ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
            if (coverIv == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout, else ClassCastException.
            return new LayoutCoverRowBinding((LinearLayout) rootView, coverIv);
        }
        // Only reached when cover_iv was not found: id still holds it, so the message ends with
        // its resource name, like package:id/cover_iv.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
