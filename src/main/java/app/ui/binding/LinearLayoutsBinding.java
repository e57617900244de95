package app.ui.binding;

import android.widget.LinearLayout;

/**
 * Holds three LinearLayout references; constructor arguments map in order to left, center and
 * right.
 */
public abstract class LinearLayoutsBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout leftLayout;
    public final LinearLayout centerLayout;
    public final LinearLayout rightLayout;

    public LinearLayoutsBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        this.leftLayout = linearLayout;
        this.centerLayout = linearLayout2;
        this.rightLayout = linearLayout3;
    }
}
