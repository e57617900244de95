package app.ui.binding;

import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Icon image plus a TabLayout and a ViewPager2. All three references are final and set only by
 * this constructor.
 */
public abstract class TabPagerBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView iconImage;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabPagerBinding(ImageView imageView, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.iconImage = imageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }
}
