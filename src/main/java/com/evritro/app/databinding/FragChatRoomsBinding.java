/*
 * Binds frag_chat_rooms, whose root is a LinearLayout holding a close image, a text view, a search
 * image, a progress bar and a list. bind looks them up by ID in that order, and the first absent
 * one ends bind with a NullPointerException naming it. It implements ViewBinding directly, with a
 * private constructor and one final field per view, so instances come only from bind or inflate.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class FragChatRoomsBinding implements ViewBinding {
    /**
     * The root is kept as a LinearLayout, so bind depends on the layout's root element being one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView newChatText;

    @NonNull
    public final ImageView searchButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so every instance has passed bind's checks; parameters follow the same order as the
     * lookups in bind.
     */
    private FragChatRoomsBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView closeButton,
            @NonNull TextView newChatText,
            @NonNull ImageView searchButton,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.newChatText = newChatText;
        this.searchButton = searchButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragChatRoomsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragChatRoomsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than parent, and
        // bind receives the right view.
        View root = inflater.inflate(R.layout.frag_chat_rooms, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragChatRoomsBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup skip straight to the shared error code with id
        // still set.
        missingId: {

            // Lookup order decides the reported ID: if close_button and recycler_view are both
            // absent, close_button is named.
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.new_chat_text;
            TextView newChatText = ViewBindings.findChildViewById(rootView, id);
            if (newChatText == null) {
                break missingId;
            }

            id = R.id.search_button;
            ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            // Each lookup's target type comes from the assignment, so a view with this ID that is
            // not a ProgressBar throws ClassCastException instead of breaking.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The constructor arguments must follow its parameter order; closeButton and
            // searchButton are both ImageView, so swapping them would still compile.
            return new FragChatRoomsBinding((LinearLayout) rootView, closeButton, newChatText, searchButton, progressBar, recyclerView);
        }
        // Only a break reaches this point, and id then names the first view that had no match.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
