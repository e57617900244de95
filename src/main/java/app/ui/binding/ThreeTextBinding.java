package app.ui.binding;

import androidx.annotation.NonNull;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Three constructors take the same four parts in different orders. Java tells them apart only by
 * the sequence of parameter types.
 */
public final class ThreeTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ContentCardBinding contentBinding;

    /**
     * The content binding is the third parameter here and the subtitle is last.
     */
    public ThreeTextBinding(ConstraintLayout constraintLayout, TextView textView, ContentCardBinding contentCardBinding, TextView textView2) {
        this.rootLayout = constraintLayout;
        this.titleView = textView;
        this.contentBinding = contentCardBinding;
        this.subtitleView = textView2;
    }

    public ThreeTextBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ContentCardBinding contentCardBinding) {
        this.rootLayout = constraintLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.contentBinding = contentCardBinding;
    }

    /**
     * The content binding comes second. In every overload, the two text views keep
     * title-then-subtitle order.
     */
    public ThreeTextBinding(ConstraintLayout constraintLayout, ContentCardBinding contentCardBinding, TextView textView, TextView textView2) {
        this.rootLayout = constraintLayout;
        this.contentBinding = contentCardBinding;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
