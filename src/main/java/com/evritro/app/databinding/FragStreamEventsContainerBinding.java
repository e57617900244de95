/*
 * Binds the frag_stream_events_container layout: two ImageViews, a ViewPager2 and a TabLayout
 * under a LinearLayout root. inflate builds the tree, and bind looks the four children up in the
 * order first image, second image, pager, tabs. bind throws a NullPointerException naming the
 * first ID it cannot find. The constructor hands all four views to the superclass and also keeps
 * the pager in the public viewPager field.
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

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragStreamEventsContainerBinding extends app.ui.binding.PagerTabsBinding {
    /**
     * Two ImageViews precede the pager, and their order decides which one becomes firstImageView.
     * Nothing here attaches tabLayout to the pager.
     */
    public FragStreamEventsContainerBinding(@NonNull LinearLayout rootView, ImageView firstImageView, ImageView secondImageView, ViewPager2 pager, TabLayout tabLayout) {
        super(firstImageView, secondImageView, pager, tabLayout);
        this.rootView = rootView;
        // viewPager is the same ViewPager2 instance passed to the superclass as pager.
        this.viewPager = pager;
    }

    public final ViewPager2 viewPager;

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragStreamEventsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragStreamEventsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent the inflater can generate layout params for the root, even though
        // attachment happens separately below.
        View root = inflater.inflate(R.layout.frag_stream_events_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragStreamEventsContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.first_image_view;
            ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            // second_image_view is checked only after first_image_view was found; a missing first
            // image is reported even if later views are also absent.
            id = R.id.second_image_view;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // bind passes the image found under first_image_view first, so it becomes
            // firstImageView in the superclass.
            return new FragStreamEventsContainerBinding((LinearLayout) rootView, firstImageView, secondImageView, viewPager, tabLayout);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
