package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The ViewPager2 argument precedes the TabLayout, and the container LinearLayout comes second.
 */
public final class TabLayoutBinding implements ViewBinding {
    public final ImageView imageView;
    public final LinearLayout containerLayout;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;

    public TabLayoutBinding(ImageView imageView, LinearLayout linearLayout, ViewPager2 viewPager2, TabLayout tabLayout) {
        this.imageView = imageView;
        this.containerLayout = linearLayout;
        this.viewPager = viewPager2;
        this.tabLayout = tabLayout;
    }

    // No root view is kept: the views stand directly in the layout's root, so that is their parent.
    @Override
    @NonNull
    public View getRoot() {
        return (View) imageView.getParent();
    }
}
