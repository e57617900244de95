/*
 * Binds the frag_public_event_lobby layout. bind finds a header include, an image, a
 * SwipeRefreshLayout and an EventParticipantsView under the root, and turns the include into an
 * ItemHeaderBinding. The constructor hands all four to the ParticipantsRefreshBinding superclass,
 * and the LinearLayout root stays here for getRoot. Both inflate overloads go through bind, so a
 * layout missing any of these IDs fails at inflation with a NullPointerException naming the first
 * one.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ItemHeaderBinding;
import com.evritro.app.R;

import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evritro.app.feature_stream_events.presenter.paticipants.EventParticipantsView;

public final class FragPublicEventLobbyBinding extends app.ui.binding.ParticipantsRefreshBinding {
    /**
     * Combines a nested header binding with a refresh container and the participants view. All
     * four are final and set once, with no null checks.
     */
    public FragPublicEventLobbyBinding(@NonNull LinearLayout rootView, ItemHeaderBinding content, ImageView imageView, SwipeRefreshLayout refreshLayout, EventParticipantsView participantsView) {
        super(content, imageView, refreshLayout, participantsView);
        // Only the root is stored in this class. Every other view lives in the superclass.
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
    public static FragPublicEventLobbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragPublicEventLobbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because attaching is done by parent.addView
        // below.
        View root = inflater.inflate(R.layout.frag_public_event_lobby, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragPublicEventLobbyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // content is found and bound first. Its nested bind runs before the other three IDs
            // are checked, so its result is dropped if a later lookup fails.
            id = R.id.content;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            ItemHeaderBinding content = ItemHeaderBinding.bind(contentView);

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.participants_view;
            // findChildViewById is generic, and its result is cast to the declared type on
            // assignment. A view of another class under participants_view therefore throws
            // ClassCastException instead of returning null.
            EventParticipantsView participantsView = ViewBindings.findChildViewById(rootView, id);
            if (participantsView == null) {
                break missingId;
            }

            // The arguments follow the constructor's order: root, header binding, image, refresh
            // layout, participants view.
            return new FragPublicEventLobbyBinding((LinearLayout) rootView, content, imageView, refreshLayout, participantsView);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
