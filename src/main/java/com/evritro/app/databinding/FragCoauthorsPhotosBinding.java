/*
 * Binds frag_coauthors_photos. bind finds image_view, recycler_view and title_view in that order
 * below the LinearLayout root and passes them to the constructor. The constructor forwards all
 * three to ImageListHeaderBinding and also keeps the text view as titleView. The first absent ID
 * ends bind with a NullPointerException naming it.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragCoauthorsPhotosBinding extends app.ui.binding.ImageListHeaderBinding {
    /**
     * Arguments are stored unchanged with no null check, so a null view only surfaces when it is
     * used.
     */
    public FragCoauthorsPhotosBinding(@NonNull LinearLayout rootView, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        // The superclass takes image, list and text in that order, matching the order bind
        // supplies them.
        super(imageView, recyclerView, textView);
        this.rootView = rootView;
        // titleView is the same TextView object the superclass receives third.
        this.titleView = textView;
    }

    public final TextView titleView;

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragCoauthorsPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragCoauthorsPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation makes the returned view the layout root, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.frag_coauthors_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragCoauthorsPhotosBinding bind(@NonNull View rootView) {
        int id;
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

            // title_view is looked up last, so it is reported only when image_view and
            // recycler_view were both found.
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root throws
            // ClassCastException.
            return new FragCoauthorsPhotosBinding((LinearLayout) rootView, imageView, recyclerView, titleView);
        }
        // id still holds the ID whose lookup returned null, and getResourceName turns it into the
        // message text.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
