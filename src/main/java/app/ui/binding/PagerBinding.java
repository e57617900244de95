/*
 * Abstract view-binding base holding a backdrop image, a ConstraintLayout Group that controls
 * several views at once, and a ViewPager2; subclasses supply getRoot.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView backdrop;
    public final Group contentGroup;
    public final ViewPager2 pager;

    public PagerBinding(
        ImageView backdrop,
        Group contentGroup,
        ViewPager2 pager) {
        this.backdrop = backdrop;
        this.contentGroup = contentGroup;
        this.pager = pager;
    }
}
