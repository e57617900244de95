/*
 * Inflates or binds the live-streams layout, whose root is a ConstraintLayout, and builds a
 * binding that passes the backdrop image, the content group and the pager to the PagerBinding base
 * class. The group and the pager are also kept here under their own names. Both inflate overloads
 * end in bind, which finds each required child by id and throws if one is absent.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.evritro.app.R;

import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the backdrop, a content group and the pager; the constructor stores the references
 * unchecked.
 */
public final class FragLiveStreamsBinding extends app.ui.binding.PagerBinding {
    /**
     * The same Group instance that the superclass constructor receives as contentGroup, exposed
     * under this name.
     */
    public final Group noStreamsInfoGroup;
    public final ViewPager2 viewPager;

    public FragLiveStreamsBinding(@NonNull ConstraintLayout rootView, 
        ImageView backdrop,
        Group contentGroup,
        ViewPager2 pager) {
        super(backdrop, contentGroup, pager);
        this.rootView = rootView;
        this.noStreamsInfoGroup = contentGroup;
        this.viewPager = pager;
    }

    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragLiveStreamsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragLiveStreamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attachToRoot false, so the result is the layout's own
        // root, with layout params taken from the parent; attaching happens in the next step. If
        // attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.frag_live_streams, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragLiveStreamsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still names the missing view. For
        // example, if the backdrop is found but no_streams_info_group is not, the message ends in
        // id/no_streams_info_group.
        int id;
        missingId: {
            id = R.id.backdrop;
            ImageView backdrop = ViewBindings.findChildViewById(rootView, id);
            if (backdrop == null) {
                break missingId;
            }

            id = R.id.no_streams_info_group;
            Group noStreamsInfoGroup = ViewBindings.findChildViewById(rootView, id);
            if (noStreamsInfoGroup == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout; any other root type
            // throws a ClassCastException here.
            return new FragLiveStreamsBinding((ConstraintLayout) rootView, backdrop, noStreamsInfoGroup, viewPager);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
