/*
 * Binds the frag_tops layout directly as a ViewBinding, with no shared superclass: a LinearLayout
 * root with six ImageViews, two RecyclerViews and a SwipeRefreshLayout. inflate creates the tree
 * and calls bind. bind looks the children up in the order the fields are declared and throws a
 * NullPointerException naming the first ID not found. The private constructor is called only from
 * bind, so each instance has all nine children resolved.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class FragTopsBinding implements ViewBinding {
    /**
     * The layout's root; getRoot returns it, and bind searches beneath it for the other views.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView popularIv;

    @NonNull
    public final ImageView newIv;

    @NonNull
    public final ImageView ambassadorsIv;

    @NonNull
    public final ImageView searchIv;

    @NonNull
    public final ImageView notificationsIv;

    @NonNull
    public final ImageView chatIv;

    @NonNull
    public final RecyclerView categoriesRv;

    /**
     * swipeRefresh is looked up on its own, apart from topsRv; nothing here ties the refresh
     * gesture to either list.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView topsRv;

    /**
     * Private, so an instance can only come from inflate or bind, which never pass a missing view.
     */
    private FragTopsBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView popularIv,
            @NonNull ImageView newIv,
            @NonNull ImageView ambassadorsIv,
            @NonNull ImageView searchIv,
            @NonNull ImageView notificationsIv,
            @NonNull ImageView chatIv,
            @NonNull RecyclerView categoriesRv,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull RecyclerView topsRv) {
        this.rootView = rootView;
        this.popularIv = popularIv;
        this.newIv = newIv;
        this.ambassadorsIv = ambassadorsIv;
        this.searchIv = searchIv;
        this.notificationsIv = notificationsIv;
        this.chatIv = chatIv;
        this.categoriesRv = categoriesRv;
        this.swipeRefresh = swipeRefresh;
        this.topsRv = topsRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragTopsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragTopsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root, which bind then casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.frag_tops, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragTopsBinding bind(@NonNull View rootView) {
        int id;
        // Nine lookups run in field order; each success moves id forward, so a break leaves it on
        // the first missing view.
        missingId: {

            id = R.id.popular_iv;
            ImageView popularIv = ViewBindings.findChildViewById(rootView, id);
            if (popularIv == null) {
                break missingId;
            }

            id = R.id.new_iv;
            ImageView newIv = ViewBindings.findChildViewById(rootView, id);
            if (newIv == null) {
                break missingId;
            }

            id = R.id.ambassadors_iv;
            ImageView ambassadorsIv = ViewBindings.findChildViewById(rootView, id);
            if (ambassadorsIv == null) {
                break missingId;
            }

            id = R.id.search_iv;
            ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
            if (searchIv == null) {
                break missingId;
            }

            id = R.id.notifications_iv;
            ImageView notificationsIv = ViewBindings.findChildViewById(rootView, id);
            if (notificationsIv == null) {
                break missingId;
            }

            id = R.id.chat_iv;
            ImageView chatIv = ViewBindings.findChildViewById(rootView, id);
            if (chatIv == null) {
                break missingId;
            }

            id = R.id.categories_rv;
            RecyclerView categoriesRv = ViewBindings.findChildViewById(rootView, id);
            if (categoriesRv == null) {
                break missingId;
            }

            // swipe_refresh is resolved before tops_rv; if both are missing the error names
            // swipe_refresh.
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.tops_rv;
            RecyclerView topsRv = ViewBindings.findChildViewById(rootView, id);
            if (topsRv == null) {
                break missingId;
            }

            // The argument list follows the constructor's parameter order; the six ImageViews
            // share a type, so their positions alone decide which field each lands in.
            return new FragTopsBinding((LinearLayout) rootView, popularIv, newIv, ambassadorsIv, searchIv, notificationsIv, chatIv, categoriesRv, swipeRefresh, topsRv);
        }
        // Example: a layout lacking chat_iv throws with a message ending in id/chat_iv, after the
        // first five image lookups succeeded.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
