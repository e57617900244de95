/*
 * Binds the layout_feed_header layout, a LinearLayout row of required children. These are back and
 * logo images, a title holder with its title text, and an icon holder with search, broadcast,
 * notifications, chat and profile images. inflate creates the tree and passes it to bind. bind
 * looks the ten children up in order and returns a binding exposing them, or throws a
 * NullPointerException naming the first missing id.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class LayoutFeedHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final ImageView logoIv;

    /**
     * Container for titleTv; both are exposed, so callers can act on the holder as a whole or on
     * the text alone.
     */
    @NonNull
    public final LinearLayout titleTextHolderLl;

    @NonNull
    public final TextView titleTv;

    /**
     * Looked up before the five icon images, so if it is missing none of them is checked.
     */
    @NonNull
    public final LinearLayout iconsHolderLl;

    @NonNull
    public final ImageView searchIv;

    @NonNull
    public final ImageView broadcastIv;

    @NonNull
    public final ImageView notificationsIv;

    @NonNull
    public final ImageView chatIv;

    @NonNull
    public final ImageView profileIv;

    private LayoutFeedHeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView backIv,
            @NonNull ImageView logoIv,
            @NonNull LinearLayout titleTextHolderLl,
            @NonNull TextView titleTv,
            @NonNull LinearLayout iconsHolderLl,
            @NonNull ImageView searchIv,
            @NonNull ImageView broadcastIv,
            @NonNull ImageView notificationsIv,
            @NonNull ImageView chatIv,
            @NonNull ImageView profileIv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.logoIv = logoIv;
        this.titleTextHolderLl = titleTextHolderLl;
        this.titleTv = titleTv;
        this.iconsHolderLl = iconsHolderLl;
        this.searchIv = searchIv;
        this.broadcastIv = broadcastIv;
        this.notificationsIv = notificationsIv;
        this.chatIv = chatIv;
        this.profileIv = profileIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFeedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent so layout params apply, but never attached by the inflater.
        // attachToParent true adds the root through addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_feed_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFeedHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each id is written to id before its lookup, so a break here leaves the failed one in
        // place for the message.
        missingId: {

            id = R.id.back_iv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.logo_iv;
            ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
            if (logoIv == null) {
                break missingId;
            }

            // Holder and title are both looked up from rootView, so title_tv resolves wherever it
            // sits below the root.
            id = R.id.title_text_holder_ll;
            LinearLayout titleTextHolderLl = ViewBindings.findChildViewById(rootView, id);
            if (titleTextHolderLl == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.icons_holder_ll;
            LinearLayout iconsHolderLl = ViewBindings.findChildViewById(rootView, id);
            if (iconsHolderLl == null) {
                break missingId;
            }

            id = R.id.search_iv;
            ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
            if (searchIv == null) {
                break missingId;
            }

            id = R.id.broadcast_iv;
            ImageView broadcastIv = ViewBindings.findChildViewById(rootView, id);
            if (broadcastIv == null) {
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

            id = R.id.profile_iv;
            ImageView profileIv = ViewBindings.findChildViewById(rootView, id);
            if (profileIv == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast requires the root to be a
            // LinearLayout.
            return new LayoutFeedHeaderBinding((LinearLayout) rootView, backIv, logoIv, titleTextHolderLl, titleTv, iconsHolderLl, searchIv, broadcastIv, notificationsIv, chatIv, profileIv);
        }
        // For example, a missing chat_iv leaves id at R.id.chat_iv, and the message ends with its
        // resource name, like package:id/chat_iv.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
