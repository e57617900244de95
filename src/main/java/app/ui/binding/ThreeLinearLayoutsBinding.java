package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds three LinearLayouts in constructor order. There is no lookup or null check here.
 */
public final class ThreeLinearLayoutsBinding implements ViewBinding {
    public ThreeLinearLayoutsBinding(LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout) {
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    public final LinearLayout thirdLayout;

    // No root view is kept: the views stand directly in the layout's root, so that is their parent.
    @Override
    @NonNull
    public View getRoot() {
        return (View) firstLayout.getParent();
    }
}
