/*
 * Holds two image views, a ViewPager2 and a Material TabLayout, all stored unchanged. Linking the
 * tabs to the pager is not done here, and getRoot comes from a subclass.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class PagerTabsBinding implements androidx.viewbinding.ViewBinding {
    public PagerTabsBinding(ImageView firstImageView, ImageView secondImageView, ViewPager2 pager, TabLayout tabLayout) {
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    public final ImageView firstImageView;

    public final ImageView secondImageView;

    public final ViewPager2 pager;

    public final TabLayout tabLayout;
}
