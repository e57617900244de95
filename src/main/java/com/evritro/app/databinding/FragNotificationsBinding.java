/*
 * Inflates R.layout.frag_notifications and binds its two image views, a swipe-refresh container, a
 * list and a frame layout to final public fields. Both inflate overloads end in bind, which looks
 * each view up by ID in order and either builds the binding through the private constructor or
 * throws, naming the first ID it could not find. Nothing is configured here; the fields are plain
 * references for callers to use.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class FragNotificationsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final ImageView chatIv;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout loadingOverScreen;

    /**
     * Private, so bind is the only way to build an instance; it stores the references without
     * checks.
     */
    private FragNotificationsBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView backIv,
            @NonNull ImageView chatIv,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull RecyclerView recyclerView,
            @NonNull FrameLayout loadingOverScreen) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.chatIv = chatIv;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.loadingOverScreen = loadingOverScreen;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout params for the root here; attaching is done by addView
        // below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.frag_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragNotificationsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error code below with id
        // still set to that lookup's ID.
        missingId: {

            id = R.id.back_iv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.chat_iv;
            ImageView chatIv = ViewBindings.findChildViewById(rootView, id);
            if (chatIv == null) {
                break missingId;
            }

            // swipe_refresh and recycler_view are each searched from the root, not from each
            // other, so bind does not require the list to sit inside the refresh container.
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Although typed FrameLayout like the root, this is a separate descendant found by its
            // own ID.
            id = R.id.loading_over_screen;
            FrameLayout loadingOverScreen = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverScreen == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all five lookups succeed, so a wrongly
            // typed root is noticed last.
            return new FragNotificationsBinding((FrameLayout) rootView, backIv, chatIv, swipeRefresh, recyclerView, loadingOverScreen);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the first ID that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
