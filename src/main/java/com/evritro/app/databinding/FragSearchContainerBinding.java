/*
 * Binds the frag_search_container layout: an icon ImageView, a ViewPager2 and a title TextView
 * under a LinearLayout root. The static inflate overloads create the tree and defer to bind. bind
 * resolves the three children in a fixed order and returns a binding only when all are found; any
 * absent view ends in a NullPointerException naming its resource. The constructor forwards the
 * children to the superclass and also stores them in public fields.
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
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewpager2.widget.ViewPager2;

public final class FragSearchContainerBinding extends app.ui.binding.PagerHeaderBinding {
    /**
     * Holds a ViewPager2 with an image and a title. No adapter or page state is set here.
     */
    public FragSearchContainerBinding(@NonNull LinearLayout rootView, ImageView imageView, ViewPager2 pager, TextView titleView) {
        super(imageView, pager, titleView);
        this.rootView = rootView;
        // The public fields and the superclass receive the same three instances, so either path
        // reaches the same views.
        this.ivHeaderIcon = imageView;
        this.header2Pager = pager;
        this.topBarTitleTv = titleView;
    }

    public final ImageView ivHeaderIcon;

    public final ViewPager2 header2Pager;

    public final TextView topBarTitleTv;

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragSearchContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragSearchContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, is used only so the inflater can create fitting layout params for
        // the root; the root is not attached at this point.
        View root = inflater.inflate(R.layout.frag_search_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragSearchContainerBinding bind(@NonNull View rootView) {
        int id;
        // Example: if iv_header_icon is present but header2_pager is not, the break leaves id at
        // R.id.header2_pager and the later lookup of top_bar_title_tv never runs.
        missingId: {
            id = R.id.iv_header_icon;
            ImageView ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderIcon == null) {
                break missingId;
            }

            id = R.id.header2_pager;
            ViewPager2 header2Pager = ViewBindings.findChildViewById(rootView, id);
            if (header2Pager == null) {
                break missingId;
            }

            id = R.id.top_bar_title_tv;
            TextView topBarTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (topBarTitleTv == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new FragSearchContainerBinding((LinearLayout) rootView, ivHeaderIcon, header2Pager, topBarTitleTv);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
