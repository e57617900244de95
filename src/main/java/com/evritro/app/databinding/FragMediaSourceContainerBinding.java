/*
 * Binds the media-source container layout, rooted in a LinearLayout, by finding the tab layout and
 * the view pager and handing both to the TabPagerBinding2 base class. The root is kept for
 * getRoot. Both inflate overloads pass the inflated view to bind, which throws a
 * NullPointerException naming the first id it cannot find.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Pairs a tab layout with its pager; the constructor stores both unchecked.
 */
public final class FragMediaSourceContainerBinding extends app.ui.binding.TabPagerBinding2 {

    /**
     * This constructor is public and checks nothing; bind is the route that looks up both views
     * before calling it.
     */
    public FragMediaSourceContainerBinding(@NonNull LinearLayout rootView, 
        TabLayout tabLayout,
        ViewPager2 viewPager) {
        super(tabLayout, viewPager);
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
    public static FragMediaSourceContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMediaSourceContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToRoot false; the view is attached afterwards by addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_media_source_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMediaSourceContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // tab_layout is checked before view_pager, so if both are missing, the message names
            // tab_layout.
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new FragMediaSourceContainerBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
