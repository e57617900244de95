/*
 * Abstract view-binding base pairing a TabLayout with a ViewPager2; it only stores both views, and
 * subclasses must still supply getRoot.
 */
package app.ui.binding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 implements androidx.viewbinding.ViewBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabPagerBinding2(
        TabLayout tabLayout,
        ViewPager2 viewPager) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
