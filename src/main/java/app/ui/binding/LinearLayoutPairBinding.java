package app.ui.binding;

import android.widget.LinearLayout;

public final class LinearLayoutPairBinding implements J0.a_2 {
    /**
     * Two LinearLayouts stored in argument order, with no lookup or null check.
     */
    public LinearLayoutPairBinding(LinearLayout firstLayout, LinearLayout secondLayout) {
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;
}
