/*
 * Inflates frag_connections and binds its icon_image, tab_layout and view_pager children. The
 * three views go to the TabPagerBinding superclass, while the LinearLayout root is kept here for
 * getRoot. Both inflate overloads funnel into bind, which resolves the ids in that order and
 * throws a NullPointerException naming the first one absent.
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

/**
 * Icon image plus a TabLayout and a ViewPager2. All three references are final and set only by
 * this constructor.
 */
public final class FragConnectionsBinding extends app.ui.binding.TabPagerBinding {

    public FragConnectionsBinding(@NonNull LinearLayout rootView, ImageView imageView, TabLayout tabLayout, ViewPager2 viewPager2) {
        super(imageView, tabLayout, viewPager2);
        this.rootView = rootView;
    }

    /**
     * Held here rather than in the superclass; getRoot is its only reader in this class.
     */
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragConnectionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragConnectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView below rather than by inflate, so bind gets the layout
        // root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.frag_connections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragConnectionsBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup; e.g. if tab_layout is present but view_pager is
        // absent, id is left as R.id.view_pager when the block is exited.
        missingId: {
            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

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

            // The view found under icon_image is passed as the constructor's imageView argument,
            // and the root must be a LinearLayout for the cast to succeed.
            return new FragConnectionsBinding((LinearLayout) rootView, iconImage, tabLayout, viewPager);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
