package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutPairBinding implements ViewBinding {
    /**
     * Two LinearLayouts stored in argument order, with no lookup or null check.
     */
    public LinearLayoutPairBinding(LinearLayout firstLayout, LinearLayout secondLayout) {
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    // No root view is kept: the views stand directly in the layout's root, so that is their parent.
    @Override
    @NonNull
    public View getRoot() {
        return (View) firstLayout.getParent();
    }
}
