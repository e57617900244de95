/*
 * Binds a layout of two buttons with a text separator, finding each by ID and keeping only the two
 * buttons. bind throws NullPointerException naming the first missing view. getRoot returns the
 * first button's parent instead of a stored root.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class TwoButtonsBinding implements ViewBinding {
    public TwoButtonsBinding(Button firstButton, Button secondButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public static TwoButtonsBinding bind(View view) {
        // id follows each lookup, so with both buttons found but no separator, the message names
        // category_button_separator.
        int id = R.id.category_1_button;
        Button category1Button = (Button) ViewBindings.findChildViewById(view, R.id.category_1_button);
        if (category1Button != null) {
            id = R.id.category_2_button;
            Button category2Button = (Button) ViewBindings.findChildViewById(view, R.id.category_2_button);
            if (category2Button != null) {
                id = R.id.category_button_separator;
                // The separator is checked for presence only and is not stored.
                if (((TextView) ViewBindings.findChildViewById(view, R.id.category_button_separator)) != null) {
                    // The root view has to be a ConstraintLayout.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    // The cast just above throws ClassCastException when the root is not a
                    // ConstraintLayout, so a wrong root type fails before the binding is built.
                    return new TwoButtonsBinding(
                        category1Button,
                        category2Button);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final Button firstButton;

    public final Button secondButton;

    // No root view is kept: the views stand directly in the layout's root, so that is their parent.
    @Override
    @NonNull
    public View getRoot() {
        return (View) firstButton.getParent();
    }
}
