/*
 * View binding for R.layout.stream_card, a LinearLayout card with header and footer text, two
 * border images, a remove label and a nested participant photo layout. inflate creates the views
 * and passes the root to bind, and bindStream is a second entry point that leads to the same bind.
 * bind finds each child by id in a fixed order. It either returns the full binding or throws an
 * exception naming the first id it could not find.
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

/** A participant card of a stream event (R.layout.stream_card), as ParticipantsAdapter binds it. */
public final class StreamCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView headerView;

    @NonNull
    public final ImageView blackBorder;

    @NonNull
    public final ImageView redBorder;

    /**
     * Binding of the nested photo layout, built by LayoutParticipantPhotoBinding.bind from the
     * view whose id is inner_binding.
     */
    @NonNull
    public final LayoutParticipantPhotoBinding innerBinding;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final TextView removeTv;

    private StreamCardBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView headerView,
            @NonNull ImageView blackBorder,
            @NonNull ImageView redBorder,
            @NonNull LayoutParticipantPhotoBinding innerBinding,
            @NonNull TextView footerView,
            @NonNull TextView removeTv) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.blackBorder = blackBorder;
        this.redBorder = redBorder;
        this.innerBinding = innerBinding;
        this.footerView = footerView;
        this.removeTv = removeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StreamCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StreamCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so parent only supplies layout parameters; with
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.stream_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The name ParticipantsAdapter binds an inflated card by. */
    @NonNull
    public static StreamCardBinding bindStream(@NonNull View rootView) {
        // Gives the same result as bind, with no extra checks.
        return bind(rootView);
    }

    @NonNull
    public static StreamCardBinding bind(@NonNull View rootView) {
        // Each id is assigned before its lookup so that, after any break, id holds the missing
        // view's id for the message below.
        int id;
        missingId: {

            id = R.id.header_view;
            TextView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.black_border;
            ImageView blackBorder = ViewBindings.findChildViewById(rootView, id);
            if (blackBorder == null) {
                break missingId;
            }

            id = R.id.red_border;
            ImageView redBorder = ViewBindings.findChildViewById(rootView, id);
            if (redBorder == null) {
                break missingId;
            }

            id = R.id.inner_binding;
            // Looked up as a plain View, because its own children are bound next by
            // LayoutParticipantPhotoBinding.bind.
            View innerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (innerBindingView == null) {
                break missingId;
            }
            LayoutParticipantPhotoBinding innerBinding = LayoutParticipantPhotoBinding.bind(innerBindingView);

            id = R.id.footer_view;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.remove_tv;
            TextView removeTv = ViewBindings.findChildViewById(rootView, id);
            if (removeTv == null) {
                break missingId;
            }

            // The cast requires the card's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new StreamCardBinding((LinearLayout) rootView, headerView, blackBorder, redBorder, innerBinding, footerView, removeTv);
        }
        // getResourceName gives the missing id in package:type/entry form.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
