package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class SimpleTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleView;

    public SimpleTextBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.rootLayout = constraintLayout;
        this.titleView = textView;
    }

    /**
     * The passed view must be a ConstraintLayout, or the cast below throws ClassCastException.
     */
    public static SimpleTextBinding bind(View view) {
        // Kept in i so the exception message can name the missing ID.
        int i = R.id.title_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title_view);
        if (textView != null) {
            return new SimpleTextBinding((ConstraintLayout) view, textView);
        }
        // Reached only when the title lookup returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
