/*
 * Holds an image, a ViewPager2 and a title text, stored as given; the abstract class leaves
 * getRoot to a subclass.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerHeaderBinding implements androidx.viewbinding.ViewBinding {
    public PagerHeaderBinding(ImageView imageView, ViewPager2 pager, TextView titleView) {
        this.imageView = imageView;
        this.pager = pager;
        this.titleView = titleView;
    }

    public final ImageView imageView;

    public final ViewPager2 pager;

    public final TextView titleView;
}
